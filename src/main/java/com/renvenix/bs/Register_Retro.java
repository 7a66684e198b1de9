/*
 * Registration screen with the same form, validation, date picker, spinner and double-back exit as
 * RegisterUser, but the reply is handled by an anonymous OnResponseRegUser inside callRegisterApi.
 * When the server message contains "success", it only shows the thank-you dialog; nothing is
 * written to SharedPreferences and the form is not cleared. A null body or any other message, a
 * non-2xx status, or a network failure ends in a toast after the spinner is dismissed.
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

public class Register_Retro extends AppCompatActivity {
    HttpURLConnection conn;
    EditText fname, lname,dob, mobile,area;
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    int myear, mmonth,mday;
    /**
     * These are the picker's date and the source of the dob text. They start at today, and dmonth
     * is zero-based.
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
        // enableDefaults swaps the permit-all thread policy above for StrictMode's detect-all,
        // log-only policies.
        StrictMode.enableDefaults();

        // This single instance is what onBackPressed checks for visibility to spot a second press.
        exitToast = Toast.makeText(getApplicationContext(), "Press back again to exit", Toast.LENGTH_SHORT);
        btn_register = findViewById(R.id.btn_register);
        fname = findViewById(R.id.input_fname);
        lname = findViewById(R.id.input_lname);
        dob = findViewById(R.id.edt_date);
        mobile = findViewById(R.id.input_number);
        area = findViewById(R.id.input_area);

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

                // Only exact empty strings fail, so whitespace passes; no spinner exists yet when
                // a click is rejected.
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

    private void callRegisterApi() {
        // The spinner appears before the request and blocks the form until a callback dismisses
        // it.
        showProgress();
        String fnm = fname.getText().toString();
        String lnm = lname.getText().toString();
        String date = dob.getText().toString();
        String mob = mobile.getText().toString();
        String arr = area.getText().toString();
        // RegisterUserApi only enqueues, so this returns at once and its String result is dropped.
        new RegisterUserApi(this).callRegUserWebApi(fnm, lnm, date, mob, arr, new OnResponseRegUser() {
            @Override
            public void onGetResponseRegUser(RegisterUserResponseObj response, boolean isSuccess) {
                // The spinner is dismissed before the message is checked, so both branches end
                // with it gone.
                progressBar.dismiss();
                if(response != null && response.getResponse_value() != null
                        && response.getResponse_value().contains("success")){
                    // Success saves nothing here, so Splash's check on "firstname" and "mobile"
                    // sees only what some earlier save left.
                    displaySuccess();
                }else{
                    Toast.makeText(getApplicationContext(),"Failure!!",Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onGetResponseRegUser(String response, boolean isSuccess) {
                // Covers non-2xx statuses and transport failures alike; the passed text is not
                // shown.
                progressBar.dismiss();
                Toast.makeText(getApplicationContext(),"Something went wrong!!",Toast.LENGTH_LONG).show();
            }
        }, this);
    }

    private ProgressDialog progressBar;
    private void showProgress() {
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Just a sec...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.show();
    }

    public void displaySuccess(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Thank you for registering!!")
                .setCancelable(false)
                .setTitle("BS")
                .setIcon(R.mipmap.anddd)
                .setPositiveButton("Next",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // MainActivity is started before this activity finishes, so back from it
                        // skips this screen.
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private static final int DEPOSIT_DATE_DIALOG = 1;

    /**
     * The View parameter fits a layout onClick handler and is not read.
     */
    public void showDepositDateDialog(View v) {
        showDialog(DEPOSIT_DATE_DIALOG);
    }

    private DatePickerDialog.OnDateSetListener depositDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    dyear = year;
                    dmonth = monthOfYear;
                    dday = dayOfMonth;
                    updateDepositDateDisplay();
                }
            };

    @Override
    protected Dialog onCreateDialog(int id) {
        // The managed dialog framework builds this once per id and then reuses it, so the d fields
        // seed only the first picker. Other ids return null.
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
        // Day 5 with month index 2 gives " 5-03-" plus a four-digit year; the day is space-padded.
        dob.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(String.format("%2d", dday)).append("-")
                        .append(String.format("%02d", (dmonth+1))).append("-")
                        .append(String.format("%04d", dyear)));
    }

    @Override
    public  void onBackPressed(){
        // A press while the toast from the first press is still visible exits; otherwise the toast
        // is shown.
        if(exitToast.getView().isShown()){
            exitToast.cancel();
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
