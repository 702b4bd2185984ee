package com.weldadex.network.func;

import com.weldadex.logisticsbase.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Function;

/**
 * Unwraps the server's reply: gives its data on success. A reply whose code is not
 * LogisStatusVo.SUCCESS becomes a LogisApiException with that code and message; a successful reply
 * without data becomes a LogisApiException with code -9999, which the callers treat as success.
 * An invalid token also posts MessageEvent 8192, on which the open main screen goes back to login.
 */
public class LogisStatusFunc<T> implements Function<LogisStatusVo<T>, T> {

    @Override
    public T apply(LogisStatusVo<T> logisStatusVo) throws Exception {
        if (logisStatusVo.getCode() == LogisStatusVo.TOKEN_INVALID) {
            EventBus.getDefault().post(new MessageEvent<>(8192, null));
        }
        if (logisStatusVo.getCode() != LogisStatusVo.SUCCESS) {
            throw new LogisApiException(logisStatusVo, logisStatusVo.getCode());
        }
        if (logisStatusVo.getData() == null) {
            throw new LogisApiException(logisStatusVo, LogisApiException.NO_DATA);
        }
        return logisStatusVo.getData();
    }
}
