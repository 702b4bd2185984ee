// Stand-in for EasyPhotos (com.huantansheng.easyphotos.engine.ImageEngine): the image loader the
// album is given. The stand-in album shows no thumbnails, so it asks nothing of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
