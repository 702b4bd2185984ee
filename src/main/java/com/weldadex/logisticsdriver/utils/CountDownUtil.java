/*
 * Runs six separate 60-second resend countdowns for verification codes, one per flow named in the
 * methods, all held in static fields shared across the app. Each start method stores the caller's
 * listener, creates and starts a timer only if none is running, and returns the running timer.
 * Each tick formats the remaining whole seconds into a string resource for the listener. When a
 * timer finishes or is reset, its field is dropped and its finished flag goes back to true.
 * unRegist detaches listeners and resetAll cancels timers, so screens can go away without
 * receiving callbacks.
 */
package com.weldadex.logisticsdriver.utils;

import android.os.CountDownTimer;

import com.valsavan.base.app.App;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

public class CountDownUtil {
    /**
     * The listeners each timer calls back. Every start call replaces the listener, so the most
     * recent caller receives the ticks of a countdown that is already running.
     */
    private static  OnCountDownListener  registCountDownListener;
    private static  OnCountDownListener  findPwdCountDownListener;
    private static  OnCountDownListener  authCountDownListener;
  private static OnCountDownListener modifyPhoneCountDownListener;
  private static OnCountDownListener modifyPhone2CountDownListener;
  private static OnCountDownListener withDrawalCountDownListener;
    /**
     * False from the moment a countdown starts until it finishes or resetAll cancels it. Since
     * they are public, other code can read them to tell whether a timer is running.
     */
    public static  boolean               isRegistFinish           = true;
    public static  boolean               isFindPwdFinish          = true;
    public static  boolean               isModifyPhoneFinish      = true;
    public static  boolean               isModifyPhone2Finish     = true;
    public static  boolean               isWithDrawalFinish       = true;
    public static  boolean               isAuthFinish             = true;
  /**
   * Null when no countdown of that kind is running. A non-null value makes the start method reuse
   * that timer instead of starting a second one.
   */
  private static CountDownTimer        registCountDownTimer;
    private static CountDownTimer        findPwdCountDownTimer;
  private static CountDownTimer        authCountDownTimer;
  private static CountDownTimer        modifyPhoneCountDownTimer;
  private static CountDownTimer        modifyPhone2CountDownTimer;
  private static CountDownTimer        withDrawalCountDownTimer;

    /**
     * 获取验证码倒数 ，
     *
     * @return CountDownTimer
     */
    public static CountDownTimer registCountDown(final OnCountDownListener onCountDownListener) {
        registCountDownListener = onCountDownListener;
        // A second call while the timer is counting keeps the current timer and its remaining
        // time, and only swaps in the new listener.
        if (registCountDownTimer == null) {
            isRegistFinish = false;
            // Runs 60000 ms in total with a tick every 100 ms, so the text is refreshed about ten
            // times per second.
            registCountDownTimer = new CountDownTimer(60000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (registCountDownListener != null) {
                        // Remaining time is rounded to whole seconds: 59950 ms gives 59.95, which
                        // rounds to 60, and 1499 ms gives 1.499, which rounds to 1. The listener
                        // is read from the static field on each tick, so a cleared listener stops
                        // updates while the timer keeps running.
                        registCountDownListener.onTick(String.format(App.context.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000d)));
          }
        }

        @Override
        public void onFinish() {
          if (registCountDownListener != null) {
            registCountDownListener.onFinish();
          }
          isRegistFinish = true;
          // Clearing the field lets the next registCountDown call create a fresh timer.
          registCountDownTimer = null;
        }
      };
      registCountDownTimer.start();
    }
    return registCountDownTimer;
  }

/**
 * Detaches the register, withdrawal, find-password and auth listeners without stopping their
 * timers, and leaves both modify-phone listeners attached. Running timers still finish and reset
 * their flags.
 */
public static void unRegist(){
    registCountDownListener=null;
    withDrawalCountDownListener=null;
    findPwdCountDownListener=null;
    authCountDownListener = null;
}
/**
 * 获取验证码倒数 ，
 *
 * @return CountDownTimer
 */
public static CountDownTimer withDrawalCountDown(final OnCountDownListener onCountDownListener) {
  withDrawalCountDownListener = onCountDownListener;
  if (withDrawalCountDownTimer == null) {
    isWithDrawalFinish = false;
    // Follows the same 60-second, 100 ms tick pattern as registCountDown, but also logs the raw
    // remaining milliseconds on every tick.
    withDrawalCountDownTimer = new CountDownTimer(60000, 100) {
      @Override
      public void onTick(long millisUntilFinished) {
        LogUtil.d("millisUntilFinished::"+millisUntilFinished);
        if (withDrawalCountDownListener != null) {
          withDrawalCountDownListener.onTick(String.format(App.context.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000d)));
        }
      }

      @Override
      public void onFinish() {
        if (withDrawalCountDownListener != null) {
          withDrawalCountDownListener.onFinish();
        }
        isWithDrawalFinish = true;
        withDrawalCountDownTimer = null;
      }
    };
    withDrawalCountDownTimer.start();
  }
  return withDrawalCountDownTimer;
}

    /**
     * 找回密码获取验证码倒数 ，
     *
     * @return CountDownTimer
     */
    public static CountDownTimer findPwdCountDown(final OnCountDownListener onCountDownListener) {
        findPwdCountDownListener = onCountDownListener;
        // Reuses a running timer in the same way registCountDown does.
        if (findPwdCountDownTimer == null) {
            isFindPwdFinish = false;
            findPwdCountDownTimer = new CountDownTimer(60000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (findPwdCountDownListener != null) {
                        findPwdCountDownListener.onTick(String.format(App.context.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000d)));
                    }
                }

                @Override
                public void onFinish() {
                    if (findPwdCountDownListener != null) {
                        findPwdCountDownListener.onFinish();
                    }
                    isFindPwdFinish = true;
                    findPwdCountDownTimer = null;
                }
            };
            findPwdCountDownTimer.start();
        }
        return findPwdCountDownTimer;
    }

  /**
   * 认证获取验证码倒数 ，
   *
   * @return CountDownTimer
   */
  public static CountDownTimer authCountDown(final OnCountDownListener onCountDownListener) {
    authCountDownListener = onCountDownListener;
    // Same reuse rule: a running auth timer is returned unchanged, with the new listener attached.
    if (authCountDownTimer == null) {
      isAuthFinish = false;
      authCountDownTimer = new CountDownTimer(60000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
          if (authCountDownListener != null) {
            authCountDownListener.onTick(String.format(App.context.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000d)));
          }
        }

        @Override
        public void onFinish() {
          if (authCountDownListener != null) {
            authCountDownListener.onFinish();
          }
          isAuthFinish = true;
          authCountDownTimer = null;
        }
      };
      authCountDownTimer.start();
    }
    return authCountDownTimer;
  }

  /**
   * 更改手机号获取验证码倒数 ，
   *
   * @return CountDownTimer
   */
  public static CountDownTimer modifyPhoneCountDown(final OnCountDownListener onCountDownListener) {
    modifyPhoneCountDownListener = onCountDownListener;
    if (modifyPhoneCountDownTimer == null) {
      isModifyPhoneFinish = false;
      modifyPhoneCountDownTimer = new CountDownTimer(60000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
          if (modifyPhoneCountDownListener != null) {
            modifyPhoneCountDownListener.onTick(String.format(App.context.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000d)));
          }
        }

        @Override
        public void onFinish() {
          if (modifyPhoneCountDownListener != null) {
            modifyPhoneCountDownListener.onFinish();
          }
          isModifyPhoneFinish = true;
          modifyPhoneCountDownTimer = null;
        }
      };
      modifyPhoneCountDownTimer.start();
    }
    return modifyPhoneCountDownTimer;
  }
  /**
   * A second phone-change countdown with its own timer, listener and flag, so it runs
   * independently of modifyPhoneCountDown.
   */
  public static CountDownTimer modifyPhone2CountDown(final OnCountDownListener onCountDownListener) {
    modifyPhone2CountDownListener = onCountDownListener;
    if (modifyPhone2CountDownTimer == null) {
      isModifyPhone2Finish = false;
      modifyPhone2CountDownTimer = new CountDownTimer(60000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
          if (modifyPhone2CountDownListener != null) {
            modifyPhone2CountDownListener.onTick(String.format(App.context.getResources().getString(R.string.check_code_resend_time), Math.round(millisUntilFinished / 1000d)));
          }
        }

        @Override
        public void onFinish() {
          if (modifyPhone2CountDownListener != null) {
            modifyPhone2CountDownListener.onFinish();
          }
          isModifyPhone2Finish = true;
          modifyPhone2CountDownTimer = null;
        }
      };
      modifyPhone2CountDownTimer.start();
    }
    return modifyPhone2CountDownTimer;
  }

  /**
   * 重置
   */
  public static void resetAll() {
    // Cancels the register, withdrawal, find-password and auth timers and marks them finished.
    // CountDownTimer.cancel does not call onFinish, so their listeners get no finish callback.
    // Both modify-phone timers are left running.
    if (registCountDownTimer != null) {
      registCountDownTimer.cancel();
      registCountDownTimer = null;
      isRegistFinish = true;
    }

    if (withDrawalCountDownTimer != null) {
      withDrawalCountDownTimer.cancel();
      withDrawalCountDownTimer = null;
      isWithDrawalFinish = true;
    }

    if (findPwdCountDownTimer != null) {
      findPwdCountDownTimer.cancel();
      findPwdCountDownTimer = null;
      isFindPwdFinish = true;
    }

    if (authCountDownTimer != null) {
      authCountDownTimer.cancel();
      authCountDownTimer = null;
      isAuthFinish = true;
    }

  }

  /**
   * Receives the formatted remaining-time text on each tick, and one call when the countdown ends
   * normally.
   */
  public interface OnCountDownListener {
        void onFinish();

        void onTick(String countDown);
    }
}
