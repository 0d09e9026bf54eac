/*
 * Opens the incoming-call screen for a call once the app is no longer in the foreground. It polls
 * every 200 ms through the shared handler. When the screen opens, it schedules callActive to be
 * reset to false after 3 seconds, and cancelResetCallActive can cancel that reset.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.os.Handler;

import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.elderix.tutuyue.widget.AppContextHolder;

public class AVChatStarter
{
    private static class InstanceHolder
    {
        public final static AVChatStarter instance = new AVChatStarter();
    }

    public static AVChatStarter getInstance()
    {
        return AVChatStarter.InstanceHolder.instance;
    }

    /**
     * A plain flag that is not synchronized. Outside code sets it, and resetCallActiveTask clears
     * it.
     */
    private boolean callActive = false;

    public boolean getCallActive()
    {
        return callActive;
    }

    public void setCallActive(boolean callActive) {
        this.callActive = callActive;
    }


    /**
     * Each run checks the foreground flag. While the app is in the foreground, the run posts a
     * fresh copy of the same check 200 ms later, with no limit on retries.
     */
    public void startAvChat(final AVChatData data,final int callType,final String from)
    {
        Runnable startTask = new Runnable()
        {
            @Override
            public void run()
            {
                if (!AppContextHolder.isAppForeground())
                {

                    scheduleResetCallActive();

                    AVChatActivity.startIncomingCall(AppContextHolder.getContext(), data, callType,from);
                }
                else
                {
                    // retry until the condition changes
                    startAvChat(data, callType, from);
                }
            }
        };
        HandlerUtils.getHandler(AppContextHolder.getContext()).postDelayed(startTask,200);
    }

    public void cancelResetCallActive()
    {
        HandlerUtils.getHandler(AppContextHolder.getContext()).removeCallbacks(resetCallActiveTask);
    }


    private Runnable resetCallActiveTask = new Runnable()
    {
        @Override
        public void run()
        {
            setCallActive(false);
        }
    };

    /**
     * Removing the task before posting means repeated calls push the reset 3 seconds past the
     * latest call instead of queuing several resets.
     */
    private void scheduleResetCallActive()
    {
        Handler handler = HandlerUtils.getHandler(AppContextHolder.getContext());
        handler.removeCallbacks(resetCallActiveTask);
        handler.postDelayed(resetCallActiveTask,3000);
    }

}
