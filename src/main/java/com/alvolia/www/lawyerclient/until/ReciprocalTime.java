/*
 * Counts down on a background thread. init sets the start count and the sleep interval; the thread
 * sleeps, decrements the shared count and posts to a Handler, which passes the current count as a
 * string to the callback.
 */
package com.alvolia.www.lawyerclient.until;

import android.os.Handler;
import android.os.Message;

/**
 * 读秒类
 * 每隔 time 毫秒倒数一次，通过 ReciprocalTimeCallBack 回调剩余数字
 */
public class ReciprocalTime {


    private Thread thread;
    //定义倒计时数字
    private int mTimeCount;
    //定义Handler
    private MyHandler myHandler = new MyHandler();
    private ReciprocalTimeCallBack listenre;
    private long time;

    public ReciprocalTime(ReciprocalTimeCallBack listenre) {
        this.listenre = listenre;
    }

    public void init(int second, long time) {
        this.mTimeCount = second;
        this.time = time;
        // A call while the thread is alive starts no second thread; it only resets the count and
        // interval that the running loop reads.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(new Time());
            thread.start();
        }
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (listenre != null) {
                // The count is read when the message is handled. With init(3, 1000), messages
                // follow counts 2, 1, 0 and -1, so the callbacks get "2", "1" and "0", the -1 is
                // dropped, and the start value 3 is never reported.
                if (mTimeCount >= 0) {
                    listenre.reciprocalTimeCallBack(mTimeCount + "");
                }
            }
        }
    }

    public class Time implements Runnable {
        @Override
        public void run() {
            while (mTimeCount >= 0) {
                try {
                    Thread.sleep(time);//sleep让线程休眠
                    mTimeCount--;
                    myHandler.sendEmptyMessage(0);//发送空消息以消息处理
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface ReciprocalTimeCallBack {
        void reciprocalTimeCallBack(String time);
    }

}
