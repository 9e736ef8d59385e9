/*
 * Fills a list with the entries of MainActivity3's static title array, in array order, and starts
 * MainActivity3 when a row is tapped. The intent carries one boolean extra whose key is the tapped
 * row's one-based number, so tapping row 2 sends the key "3".
 */
package com.ralrivo.sscsuggestionallsubject.ssc.hscsuggestion2021;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Subject list: shows MainActivity3's titles and opens the one tapped.
 */
public class MainActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById runs, or the list view would not be found.
        setContentView(R.layout.activity_main2);

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, MainActivity3.title));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Position i shows title[i], which MainActivity3 reads under the key "i+1".
                Intent intent = new Intent(MainActivity2.this, MainActivity3.class);
                // The key alone identifies the subject and the value is always true.
                intent.putExtra(String.valueOf(i + 1), true);
                startActivity(intent);
            }
        });
    }
}
