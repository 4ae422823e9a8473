package com.veldenia.zposapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.veldenia.zposapi.listview.ListViewSimpleAdapter;

/**
 * Bank picker for the running operation: lists its available cards and answers with the local
 * broadcast "zposapiSelectCards", int extra "index" (the row, or -1 when the user backs out).
 * It closes unanswered after the "timeout" extra (seconds), when the operation stops waiting.
 */
public class SelectBankActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean answered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zposapi_select_bank);

        ListViewSimpleAdapter adapter = new ListViewSimpleAdapter(this);
        adapter.addAll(Operation.getInstance().getAvailableCards());
        ListView listView = findViewById(R.id.zposapi_listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> select(position));

        handler.postDelayed(this::finish, getIntent().getIntExtra("timeout", 30) * 1000L);
    }

    @Override
    public void onBackPressed() {
        select(-1);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void select(int index) {
        if (!answered) {
            answered = true;
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("zposapiSelectCards").putExtra("index", index));
        }
        finish();
    }
}
