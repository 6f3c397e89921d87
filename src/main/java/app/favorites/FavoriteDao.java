package app.favorites;

/**
 * Reads Favorites rows; FavoriteDao_Impl implements it.
 */
public interface FavoriteDao {
    FavoriteChannel findByFavoriteId(String favoriteId);
}
