/*
 * Stand-in for Play Core's dialog wrapper activity: it starts the Play Store screen that it is
 * given (confirmation_intent) and hands that screen's result to the result receiver it is given.
 */
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    private static final int SCREEN = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        PendingIntent screen = getIntent().getParcelableExtra("confirmation_intent");
        try {
            startIntentSenderForResult(screen.getIntentSender(), SCREEN, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            answer(RESULT_CANCELED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SCREEN) answer(resultCode);
    }

    private void answer(int resultCode) {
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) receiver.send(resultCode, null);
        finish();
    }
}
