/*
 * Plain record for one row of the Favorites table, filled in field by field by the query code.
 */
package app.favorites;

public class FavoriteChannel {

        public int id;

        public String favoriteId;

        public String favoriteName;

        public String favoriteLogo;
}
