package com.weldadex.network.func;

/**
 * A reply whose code is not success, or a successful reply without data (code -9999, see
 * LogisStatusFunc). getLogisStatusVo gives the reply it came from.
 */
public class LogisApiException extends RuntimeException {

    /** A successful reply that carries no data: RxJava can't pass null on, so it arrives here. */
    public static final int NO_DATA = -9999;

    private final int code;
    private final LogisStatusVo logisStatusVo;

    public LogisApiException(int code, String message) {
        super(message);
        this.code = code;
        this.logisStatusVo = new LogisStatusVo();
        this.logisStatusVo.setCode(code);
        this.logisStatusVo.setMsg(message);
    }

    public LogisApiException(LogisStatusVo logisStatusVo, int code) {
        super(logisStatusVo.getMsg());
        this.code = code;
        this.logisStatusVo = logisStatusVo;
    }

    public int getCode() {
        return code;
    }

    public LogisStatusVo getLogisStatusVo() {
        return logisStatusVo;
    }
}
