// Stand-in for the camera library's listener, reached under the obfuscated name
// com.cjt2325.cameralibrary.a_2.c_2: called when the user leaves the camera for the album.
package com.cjt2325.cameralibrary.a_2;

public interface c_2 {
    void onSelect();
}
