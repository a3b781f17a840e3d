/*
 * Feedback form that checks four fields and then hands a prefilled email to whichever mail app the
 * user picks. onCreate binds the four EditTexts and the button and registers the activity as the
 * button's click listener. onClick sends only after valid() passes.
 */
package com.garvalia.Nitnem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class FeedBack extends AppCompatActivity  implements View.OnClickListener{
    EditText name,mob_no,mail,msg;
    Button submit;
    int i;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back);
        name = (EditText) findViewById(R.id.et_feed_name);
        mob_no = (EditText) findViewById(R.id.et_feed_mobile);
        mail = (EditText) findViewById(R.id.et_feed_email);
        msg = (EditText) findViewById(R.id.et_feed_Message);
        submit = (Button) findViewById(R.id.bt_submit);
        submit.setOnClickListener(this);

    }

    /**
     * Checks the fields in a fixed order: name, mobile, email, message. It stops at the first
     * failure, sets an error on that field and moves focus to it, so only one error shows at a
     * time. For example, with a name but an empty mobile field, the email is not checked at all.
     * The method returns true only when all four pass.
     */
    public boolean valid(){
        boolean valid=false;
        if(name.getText().toString().length()==0){
            name.setError("Name not entered");
            name.requestFocus();
            i++;
        }
        else {if(mob_no.getText().toString().length()==0){
            mob_no.setError("Please Enter Mobile Number");
            mob_no.requestFocus();
            i++;
        }else {
            // A non-empty but malformed address also fails here, because the whole text must match
            // the email pattern.
            if(!Patterns.EMAIL_ADDRESS.matcher(mail.getText().toString()).matches()){
                mail.setError("E-mail is Required");
                mail.requestFocus();
                i++;
            }else {
                if(msg.getText().toString().length()==0){
                    msg.setError("Please Enter Message");
                    msg.requestFocus();
                    i++;
                }
                else
                    valid=true;

            }

        }
        }
        return valid;
    }

    @Override
    public void onClick(View view) {
        String n1="Name :";
        String n2="Mobile Number :";
        String n3="Email id :";
        String n4="Message :";


        // The intent is built only after every field has passed, so a send never carries an empty
        // field.
        if (valid()) {
         /* Create the Intent */
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

         /* Fill it with Data */
            emailIntent.setType("text/email");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for App");
            // The body puts each label before its value, one pair per line, in the same order the
            // fields are checked.
            emailIntent.putExtra(Intent.EXTRA_TEXT, n1 + name.getText().toString() + "\n" +n2+ mob_no.getText().toString() + "\n" + n3
                    + mail.getText().toString()+"\n" +n4+msg.getText().toString());
         /* Send it off to the Activity-Chooser */
            startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));
        }

    }
}
