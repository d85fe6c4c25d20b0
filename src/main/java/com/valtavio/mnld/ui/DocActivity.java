/*
 * Shows a text document whose title comes in the "title" extra; the title goes into the nav bar
 * and names the asset file that is read into the text view.
 */
package com.valtavio.mnld.ui;

import android.view.View;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityDocBinding;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DocActivity extends AppBaseActivity<ActivityDocBinding> {

    public DocActivity() {
        super(R.layout.activity_doc);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        binding.navbar.setTitle(title);
        binding.navbar.setBackOnClickListenser(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadTxt(title);
    }

    // Shows the asset text file named after the title
    private void loadTxt(String title) {
        // For example, the title "Privacy" opens the asset "Privacy.txt"; a null title gives
        // "null.txt".
        String fileName = title + ".txt";
        try {
            InputStream is = getAssets().open(fileName);
            StringBuffer text=new StringBuffer();
            // Uses the default charset, and every line gets a '\n' appended, so the text ends with
            // a newline.
            BufferedReader reader=new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null){
                text.append(line).append('\n');
            }
            reader.close();
            binding.textView.setText(text.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
