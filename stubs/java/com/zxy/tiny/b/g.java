// Stand-in for Tiny's file callback, reached under the obfuscated name com.zxy.tiny.b.g
// (callback.FileCallback extends it, so both names take the same result).
package com.zxy.tiny.b;

public interface g {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
