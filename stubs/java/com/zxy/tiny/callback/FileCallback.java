// Stand-in for Tiny (com.zxy.tiny.callback.FileCallback): result of compressing to a file.
package com.zxy.tiny.callback;

public interface FileCallback extends com.zxy.tiny.b.g {
}
