package com.braletro.cpppatternprogramsfree;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Started from PatCodeActivity with extras "index" and "title"; shows the title it is given. */
public class PatternSimulatorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_simulator);
        TextView title = findViewById(R.id.simulatorTitle);
        title.setText(getIntent().getStringExtra("title"));
    }
}
