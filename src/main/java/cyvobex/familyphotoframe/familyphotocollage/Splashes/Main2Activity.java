package cyvobex.familyphotoframe.familyphotocollage.Splashes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.StartActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;

/**
 * The launcher. Started from the launcher it opens the home screen (StartActivity) at once. Back
 * from StartActivity or ShareActivity starts it again without the launcher's action: then it stays,
 * showing its Start button, and back from here leaves the app.
 */
public class Main2Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        findViewById(R.id.btnStart).setOnClickListener(this);
        if (savedInstanceState == null && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            openHome();
        }
    }

    @Override
    public void onClick(View view) {
        openHome();
    }

    /** Finishes this screen, so that back from StartActivity comes to a new one. */
    private void openHome() {
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
