/*
 * Runs one 60-second resend countdown per verification-code flow (register, find password, auth,
 * bind, two phone-change flows and withdrawal), all held in static fields so a countdown keeps
 * going while screens come and go. Each xxxCountDown call stores the caller's listener and starts
 * a timer only if that flow has none running, then returns the running timer. A second call during
 * a countdown therefore only swaps the listener. Every 100 ms the active listener gets the
 * remaining seconds as formatted text. When a countdown finishes, its listener is notified, the
 * flow's flags go back to true and its timer field is cleared so the next call starts fresh.
 */
package com.weldadex.logisticsdriver.utils;

import android.os.CountDownTimer;

import com.valsavan.base.app.App;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

public class CheckCodeTimer {
    /**
     * Per-flow enabled flags start true, drop to false when that flow's countdown starts, and
     * return to true in onFinish; auth and withdrawal have no flag.
     */
    public static boolean registEnabled = true;
    public static boolean modifyPhoneEnabled = true;
    public static boolean modifyPhone2Enabled = true;
    public static boolean bindEnabled = true;
    public static boolean findPwdEnabled = true;
    /**
     * The same states under the names the screens read: countDownFinished follows the register
     * countdown, skipCountDown the bind one.
     */
    public static boolean countDownFinished = true;
    public static boolean modifyPhoneCountDownFinished = true;
    public static boolean modifyPhone2CountDownFinished = true;
    public static boolean skipCountDown = true;
    /**
     * A timer field is non-null only from the moment a countdown starts until onFinish or resetAll
     * clears it; that null check is what stops a second timer from starting.
     */
    private static CountDownTimer registTimer;
    private static CountDownTimer modifyPhoneTimer;
    private static CountDownTimer modifyPhone2Timer;
    private static CountDownTimer bindTimer;
    private static CountDownTimer findPwdTimer;
    private static CountDownTimer authTimer;
    private static CountDownTimer withdrawTimer;
    /**
     * Listeners are replaced on every countdown call and read again on each tick, so only the most
     * recent caller receives updates. A null listener silences updates, but the timer keeps
     * running and still resets its flags.
     */
    private static CheckCodeTimerCallback registListener;
    private static CheckCodeTimerCallback findPwdListener;
    private static CheckCodeTimerCallback authListener;
    private static CheckCodeTimerCallback bindListener;
    private static CheckCodeTimerCallback modifyPhoneListener;
    private static CheckCodeTimerCallback modifyPhone2Listener;
    private static CheckCodeTimerCallback withdrawListener;

    /**
     * Returns the already running auth timer, unchanged, if one exists; only the listener is
     * replaced. With a 60000 ms duration and a 100 ms interval, a full run delivers about 600
     * ticks.
     */
    public static CountDownTimer authCountDown(CheckCodeTimerCallback listener) {
        CheckCodeTimer.authListener = listener;
        if (authTimer == null) {
            authTimer = new CountDownTimer(60000l, 100l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (authListener != null) {
                        // Rounds to the nearest second rather than truncating: at 59550 ms left
                        // the text shows 60, and at 59450 ms it shows 59.
                        authListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round((double)millisUntilFinished / 1000d)));
                    }
                }

                @Override
                public void onFinish() {
                    if (authListener != null) {
                        authListener.onFinish();
                    }
                    // Clearing the field lets the next authCountDown call build a new timer;
                    // otherwise later calls would keep returning this finished one.
                    authTimer = null;
                }
            };
            authTimer.start();
        }
        return authTimer;
    }

    public static CountDownTimer modifyPhone2CountDown(CheckCodeTimerCallback listener) {
        CheckCodeTimer.modifyPhone2Listener = listener;
        if (modifyPhone2Timer == null) {
            // Both flags are cleared before start(), so a screen that reads them right after this
            // call already sees the countdown as active.
            modifyPhone2Enabled = modifyPhone2CountDownFinished = false;
            modifyPhone2Timer = new CountDownTimer(60000l, 100l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (modifyPhone2Listener != null) {
                        modifyPhone2Listener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round((double)millisUntilFinished / 1000d)));
                    }
                }

                @Override
                public void onFinish() {
                    if (modifyPhone2Listener != null) {
                        modifyPhone2Listener.onFinish();
                    }
                    // Restored only here and not in resetAll, so cancelling this flow is not
                    // undone by resetAll.
                    modifyPhone2Enabled = modifyPhone2CountDownFinished = true;
                    modifyPhone2Timer = null;
                }
            };
            modifyPhone2Timer.start();
        }
        return modifyPhone2Timer;
    }

    public static CountDownTimer modifyPhoneCountDown(CheckCodeTimerCallback listener) {
        CheckCodeTimer.modifyPhoneListener = listener;
        if (modifyPhoneTimer == null) {
            // The same pattern as the second phone-change flow, but with its own timer, listener
            // and flags, so the two can count down independently.
            modifyPhoneEnabled = modifyPhoneCountDownFinished = false;
            modifyPhoneTimer = new CountDownTimer(60000l, 100l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (modifyPhoneListener != null) {
                        modifyPhoneListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round((double)millisUntilFinished / 1000d)));
                    }
                }

                @Override
                public void onFinish() {
                    if (modifyPhoneListener != null) {
                        modifyPhoneListener.onFinish();
                    }
                    modifyPhoneEnabled = modifyPhoneCountDownFinished = true;
                    modifyPhoneTimer = null;
                }
            };
            modifyPhoneTimer.start();
        }
        return modifyPhoneTimer;
    }

    public static CountDownTimer bindCountDown(CheckCodeTimerCallback listener) {
        CheckCodeTimer.bindListener = listener;
        if (bindTimer == null) {
            // The bind flow reports "finished" through skipCountDown instead of a
            // CountDownFinished flag.
            bindEnabled = skipCountDown = false;
            bindTimer = new CountDownTimer(60000l, 100l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (bindListener != null) {
                        bindListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round((double)millisUntilFinished / 1000d)));
                    }
                }

                @Override
                public void onFinish() {
                    if (bindListener != null) {
                        bindListener.onFinish();
                    }
                    bindEnabled = skipCountDown = true;
                    bindTimer = null;
                }
            };
            bindTimer.start();
        }
        return bindTimer;
    }

    public static CountDownTimer findPwdCountDown(CheckCodeTimerCallback listener) {
        CheckCodeTimer.findPwdListener = listener;
        if (findPwdTimer == null) {
            // Find-password keeps only an enabled flag, with no separate finished flag.
            findPwdEnabled = false;
            findPwdTimer = new CountDownTimer(60000l, 100l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (findPwdListener != null) {
                        findPwdListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round((double)millisUntilFinished / 1000d)));
                    }
                }

                @Override
                public void onFinish() {
                    if (findPwdListener != null) {
                        findPwdListener.onFinish();
                    }
                    findPwdEnabled = true;
                    findPwdTimer = null;
                }
            };
            findPwdTimer.start();
        }
        return findPwdTimer;
    }

    public static CountDownTimer registCountDown(CheckCodeTimerCallback listener) {
        CheckCodeTimer.registListener = listener;
        if (registTimer == null) {
            // The register flow pairs registEnabled with countDownFinished.
            registEnabled = countDownFinished = false;
            registTimer = new CountDownTimer(60000l, 100l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (registListener != null) {
                        registListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round((double)millisUntilFinished / 1000d)));
                    }
                }

                @Override
                public void onFinish() {
                    if (registListener != null) {
                        registListener.onFinish();
                    }
                    registEnabled = countDownFinished = true;
                    registTimer = null;
                }
            };
            registTimer.start();
        }
        return registTimer;
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so listeners get no final callback here. For
     * that reason the register and find-password flags are set back to true by hand. The bind and
     * both phone-change timers are not touched by this method.
     */
    public static void resetAll() {
        if (registTimer != null) {
            registTimer.cancel();
            registTimer = null;
            registEnabled = countDownFinished = true;
        }
        // Withdrawal and auth have no flags, so clearing the field is enough for their next call
        // to start fresh.
        if (withdrawTimer != null) {
            withdrawTimer.cancel();
            withdrawTimer = null;
        }
        if (findPwdTimer != null) {
            findPwdTimer.cancel();
            findPwdTimer = null;
            findPwdEnabled = true;
        }
        if (authTimer != null) {
            authTimer.cancel();
            authTimer = null;
        }
    }

    public static CountDownTimer withDrawalCountDown(CheckCodeTimerCallback listener) {
        CheckCodeTimer.withdrawListener = listener;
        if (withdrawTimer == null) {
            withdrawTimer = new CountDownTimer(60000l, 100l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Logs the raw remaining milliseconds on every 100 ms tick.
                    LogUtil.d("millisUntilFinished::" + millisUntilFinished);
                    if (withdrawListener != null) {
                        withdrawListener.onTick(String.format(App.instance.getResources().getString(R.string.check_code_resend_time), Math.round((double)millisUntilFinished / 1000d)));
                    }
                }

                @Override
                public void onFinish() {
                    if (withdrawListener != null) {
                        withdrawListener.onFinish();
                    }
                    withdrawTimer = null;
                }
            };
            withdrawTimer.start();
        }
        return withdrawTimer;
    }

    /**
     * Clears four of the listeners while their timers keep running. Ticks for those flows are then
     * dropped until a new countdown call supplies a listener.
     */
    public static void unRegist() {
        registListener = null;
        withdrawListener = null;
        findPwdListener = null;
        authListener = null;
    }

    /**
     * onTick receives ready-to-show text built from the check_code_resend_time string. onFinish
     * fires once when a countdown runs out, never after a cancel.
     */
    public interface CheckCodeTimerCallback {
        void onTick(String time);

        void onFinish();
    }
}
