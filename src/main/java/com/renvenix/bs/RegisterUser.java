/*
 * Registration screen: a click on the register button checks that all five text fields are
 * non-empty and that the network is up, then shows a modal spinner and sends the fields through
 * RegisterUserApi. RegisterUserResponse receives the asynchronous reply. When the server message
 * contains "success", it saves the fields to the "bs" preferences, shows a thank-you dialog whose
 * button opens MainActivity, and clears the form. The date field is filled from a managed
 * DatePickerDialog whose chosen date lives in dyear, dmonth and dday. Pressing back twice while
 * the exit toast is still visible sends the user home and ends the process.
 */
package com.renvenix.bs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.util.Calendar;

public class RegisterUser extends AppCompatActivity {
    HttpURLConnection conn;
    EditText fname, lname,dob, mobile,area;
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    int myear, mmonth,mday;
    /**
     * The date the picker opens at and the one the dob text is built from. They are seeded with
     * today's date in onCreate, and dmonth is zero-based, as Calendar and DatePicker use it.
     */
    int dyear, dmonth,dday;
    Button btn_register;
    ProgressDialog pDialog;
    SharedPreferences sharePref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.register);
        // enableDefaults replaces the permit-all thread policy set above with StrictMode's
        // detect-all, log-only policies, so slow work on the main thread is logged rather than
        // blocked.
        StrictMode.enableDefaults();

        // Splash reads this same "bs" file by the keys "firstname" and "mobile", so those key
        // names must stay in step.
        sharePref = getSharedPreferences("bs", MODE_PRIVATE);
        // One editor is kept for the activity's life and reused by the success callback.
        editor = sharePref.edit();

        // Built once so that onBackPressed can ask whether this very toast is still showing, which
        // is how it tells a second press from a first.
        exitToast = Toast.makeText(getApplicationContext(), "Press back again to exit", Toast.LENGTH_SHORT);
        btn_register = findViewById(R.id.btn_register);
        fname = findViewById(R.id.input_fname);
        lname = findViewById(R.id.input_lname);
        dob = findViewById(R.id.edt_date);
        mobile = findViewById(R.id.input_number);
        area = findViewById(R.id.input_area);
        
        // Only dyear, dmonth and dday change later; they start at today so the first picker opens
        // on the current date.
        final Calendar c = Calendar.getInstance();
        myear = c.get(Calendar.YEAR);
        dyear =myear;
        mmonth = c.get(Calendar.MONTH);
        dmonth=mmonth;
        mday = c.get(Calendar.DAY_OF_MONTH);
        dday=mday;


        btn_register.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String fnm = fname.getText().toString();
                String lnm = lname.getText().toString();
                String date = dob.getText().toString();
                String mob = mobile.getText().toString();
                String arr = area.getText().toString();

                // Only exact empty strings are rejected, so a field holding just spaces passes.
                // Both checks run before any spinner is shown, so a rejected click leaves no
                // dialog to dismiss.
                if(!fnm.equals("") && !lnm.equals("") && !date.equals("") &&
                        !mob.equals("") && !arr.equals("")){
            if(NetworkUtil.getConnectivityStatusBoolean(getApplicationContext())){
                callRegisterApi();
            }else{
                Toast.makeText(getApplicationContext(),"Network not available.",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext(),"Please enter all fields",Toast.LENGTH_SHORT).show();
        }
            }
        });
    }

    Toast exitToast;

    /**
     * Reads the fields again when the call is made.
     */
    private void callRegisterApi() {
        // The spinner goes up first and stays until one of the RegisterUserResponse overloads
        // dismisses it. The call itself returns at once because RegisterUserApi only enqueues the
        // request, and its String result is ignored here.
        showProgress();
        String fnm = fname.getText().toString();
        String lnm = lname.getText().toString();
        String date = dob.getText().toString();
        String mob = mobile.getText().toString();
        String arr = area.getText().toString();
        RegisterUserApi serv = new RegisterUserApi(this);
        serv.callRegUserWebApi(fnm, lnm,date,mob,arr, new RegisterUserResponse(), this);
    }

    private ProgressDialog progressBar;
    /**
     * The spinner can't be cancelled by the user; only the callbacks below dismiss it.
     */
    private void showProgress() {
        // Each call stores a new dialog in progressBar, which is the reference the callbacks
        // dismiss.
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Just a sec...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.show();
    }

    /**
     * RegisterUserApi calls the object overload for successful HTTP responses and the String
     * overload for other statuses and from onFailure.
     */
    private class RegisterUserResponse implements OnResponseRegUser {
        @Override
        public void onGetResponseRegUser(RegisterUserResponseObj response, boolean isSuccess) {
            // The spinner is dismissed before the body is inspected, so it goes away whether or
            // not the message check passes.
            try{
                progressBar.dismiss();
                // Substring match on the server's "message". A null body or message is a failure.
                if(response != null && response.getResponse_value() != null
                        && response.getResponse_value().contains("success")){

                    // The fields are read again from the views, not passed back from the request.
                    // The non-cancelable spinner covers the form while the request is in flight,
                    // so these are the values that were sent.
                    String fnm = fname.getText().toString();
                    String lnm = lname.getText().toString();
                    String date = dob.getText().toString();
                    String mob = mobile.getText().toString();
                    String arr = area.getText().toString();

                    // These are saved before the form is cleared below; clearing first would store
                    // empty strings, and Splash would then route back to registration. The area
                    // field is stored under the key "email", the same name RegisterUserApi gives
                    // that parameter.
                    editor.putString("firstname",fnm);
                    editor.putString("lastname",lnm);
                    editor.putString("dob",date);
                    editor.putString("mobile",mob);
                    editor.putString("email",arr);
                    editor.apply();
                    editor.commit();
                    Toast.makeText(RegisterUser.this, "Success!!", Toast.LENGTH_LONG).show();
                    // The dialog is shown before the fields are cleared. It is not cancelable, so
                    // its Next button is the only way out of it.
                    displaySuccess();

                    mobile.setText("");
                    fname.setText("");
                    lname.setText("");
                    dob.setText("");
                    area.setText("");
                } else {
                    progressBar.dismiss();
                    Toast.makeText(RegisterUser.this, "Failure!!", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){}
        }
        @Override
        public void onGetResponseRegUser(String response, boolean isSuccess) {
            // Reached for non-2xx statuses with the reason phrase, and on transport failure with
            // the call's text; that text is not shown to the user.
            progressBar.dismiss();
            Toast.makeText(RegisterUser.this, "Something went wrong!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Next starts MainActivity and then finishes this activity, so back from MainActivity does not
     * return to this screen.
     */
    public void displaySuccess(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Thank you for registering!!")
                .setCancelable(false)
                        .setTitle("BS")
                        .setIcon(R.mipmap.anddd)
                .setPositiveButton("Next",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Id for the managed dialog API: showDialog passes it to onCreateDialog, which builds the
     * picker.
     */
    private static final int DEPOSIT_DATE_DIALOG = 1;

    /**
     * The single View parameter is the shape a layout onClick handler needs; the view itself is
     * not used.
     */
    public void showDepositDateDialog(View v) {
        showDialog(DEPOSIT_DATE_DIALOG);
    }

    private DatePickerDialog.OnDateSetListener depositDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // The pick is stored before formatting so that updateDepositDateDisplay reads
                    // the new values.
                    dyear = year;
                    dmonth = monthOfYear;
                    dday = dayOfMonth;
                    updateDepositDateDisplay();
                }
            };

    @Override
    protected Dialog onCreateDialog(int id) {
        // The managed dialog framework calls this only the first time an id is shown and reuses
        // that dialog afterwards. So dyear, dmonth and dday seed the picker once, and after that
        // it keeps its own last selection. Unknown ids give null.
        super.onCreateDialog(id);
        switch (id) {

            case DEPOSIT_DATE_DIALOG:
                return new DatePickerDialog(this,
                        depositDateSetListener,
                        dyear, dmonth, dday);

        }
        return null;
    }

    private void updateDepositDateDisplay() {
        // Builds day-month-year joined by dashes: day 5 with month index 2 gives " 5-03-" followed
        // by the year padded to four digits. %2d pads the day with a space, not a zero.
        dob.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(String.format("%2d", dday)).append("-")
                        .append(String.format("%02d", (dmonth+1))).append("-")
                        .append(String.format("%04d", dyear)));
    }

    @Override
    public  void onBackPressed(){
        // The first press only shows the toast. A press while that same toast is still visible,
        // within its short duration, counts as the second press.
        if(exitToast.getView().isShown()){
            exitToast.cancel();
            // The home screen is started before finishing, so the launcher comes to the front as
            // this activity ends.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finish();
            /*
             * If api version greater than or equal to 21,
			 * remove the app from your recent app list.
			 */
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                finishAndRemoveTask();

            }
            System.exit(0);

        }else{
            exitToast.show();
        }
    }
}
