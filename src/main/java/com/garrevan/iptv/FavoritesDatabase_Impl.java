/*
 * Concrete favorites database whose favoriteDao lazily creates one FavoriteDao_Impl bound to it,
 * using double-checked locking on a volatile field so concurrent callers share it.
 */
package com.garrevan.iptv;

import app.favorites.FavoriteDao_Impl;
import app.favorites.FavoriteDataAccess;

public final class FavoritesDatabase_Impl extends FavoritesDatabase {
  public volatile FavoriteDataAccess _favoriteDao;

  @Override
  public FavoriteDataAccess favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
