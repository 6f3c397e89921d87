package app.favorites;

/**
 * The favourites DAO as FavoritesDatabase hands it out.
 */
public interface FavoriteDataAccess extends FavoriteDao {
}
