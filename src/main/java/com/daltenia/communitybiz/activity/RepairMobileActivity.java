/*
 * Lets the user change a mobile number. The number arrives as the "mobile" extra and fills the
 * text field, and the confirm button returns whatever was typed, with RESULT_OK, before the screen
 * closes.
 */
package com.daltenia.communitybiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.daltenia.communitybiz.R;

/**
 * Edits the mobile number given as extra "mobile" and hands the entered number back under the
 * same key.
 */
public class RepairMobileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_mobile);
        final EditText etMobile = (EditText) findViewById(R.id.et_mobile);
        // A missing extra gives null, which the EditText shows as an empty field.
        etMobile.setText(getIntent().getStringExtra("mobile"));
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes back unchecked, so an empty field returns an empty string. Leaving
                // by the back key sets no result, and the caller then receives RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("mobile", etMobile.getText().toString()));
                finish();
            }
        });
    }
}
