/*
 * Home screen with seven bani buttons. Each button opens SliderActivity and passes an "id" extra
 * from "1" to "7" that tells it which bani to show. onCreate runs init before click, because click
 * registers listeners on the fields that init fills in. Calling them the other way round would
 * dereference null buttons.
 */
package com.garvalia.Nitnem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    Button Japji_Sahib,Jaap_Sahib,Tav_Prasad_Savaiye,Chaupai_Sahib,Anand_Sahib,Rehraas_Sahib,Sohilaa_Sahib;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        click();
    }
    public void init(){
        Japji_Sahib =(Button)findViewById(R.id.japji);
        Jaap_Sahib =(Button)findViewById(R.id.jaap);
        Tav_Prasad_Savaiye =(Button)findViewById(R.id.tav_prasad);
        Chaupai_Sahib=(Button)findViewById(R.id.chaupai);
        Anand_Sahib=(Button)findViewById(R.id.anand);
        Rehraas_Sahib=(Button)findViewById(R.id.rehras);
        Sohilaa_Sahib=(Button)findViewById(R.id.kirtan);
    }
    public void click(){
        Japji_Sahib.setOnClickListener(this);
        Jaap_Sahib.setOnClickListener(this);
        Tav_Prasad_Savaiye.setOnClickListener(this);
        Chaupai_Sahib.setOnClickListener(this);
        Anand_Sahib.setOnClickListener(this);
        Rehraas_Sahib.setOnClickListener(this);
        Sohilaa_Sahib.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The mapping runs japji 1, jaap 2, tav_prasad 3, chaupai 4, anand 5, rehras 6 and kirtan
        // 7. Any other view id does nothing.
        switch (view.getId()){
            case R.id.japji:
                Intent i1=new Intent(MainActivity.this,SliderActivity.class);
                // The id is put as a String, so the receiver must read it with getStringExtra;
                // getIntExtra would return its default value.
                i1.putExtra("id","1");
                startActivity(i1);
                break;
            case R.id.jaap:
                Intent i2=new Intent(MainActivity.this,SliderActivity.class);
                i2.putExtra("id","2");
                startActivity(i2);
                break;
            case R.id.tav_prasad:
                Intent i3=new Intent(MainActivity.this,SliderActivity.class);
                i3.putExtra("id","3");
                startActivity(i3);
                break;
            case R.id.chaupai:
                Intent i4=new Intent(MainActivity.this,SliderActivity.class);
                i4.putExtra("id","4");
                startActivity(i4);
                break;
            case R.id.anand:
                Intent i5=new Intent(MainActivity.this,SliderActivity.class);
                i5.putExtra("id","5");
                startActivity(i5);
                break;
            case R.id.rehras:
                Intent i6=new Intent(MainActivity.this,SliderActivity.class);
                i6.putExtra("id","6");
                startActivity(i6);
                break;
            case R.id.kirtan:
                Intent i7=new Intent(MainActivity.this,SliderActivity.class);
                i7.putExtra("id","7");
                startActivity(i7);
                break;
        }
    }
}
