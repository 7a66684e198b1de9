/*
 * Registration screen: the user fills in first and last name, date of birth, mobile and area, and
 * the button sends them once the connectivity and non-empty checks pass. callRegisterApi shows a
 * blocking spinner and posts the fields through Api. On a confirmed reply it stores them in the
 * "bs" preferences and shows a dialog that leads to NewOfferScreen. The date field is filled from
 * a date picker whose chosen day, month and year live in dyear, dmonth and dday. Back must be
 * pressed twice, within the toast's display time, to leave the app.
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
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiksUserReg extends AppCompatActivity {
    Toast exitToast;
    Button btn_register;
    EditText fname;
    EditText lname;
    EditText mobile;
    EditText dob;
    EditText area;
    SharedPreferences.Editor editor;
    SharedPreferences sharePref;

    public static final int READ_TIMEOUT = 15000;
    public static final int CONNECTION_TIMEOUT = 10000;
    HttpURLConnection conn;
    private ProgressDialog progressBar;

    int dyear;
    int dmonth;
    int dday;
    /**
     * Id under which the legacy managed-dialog mechanism creates the date picker in
     * onCreateDialog.
     */
    private static final int DEPOSIT_DATE_DIALOG = 1;
    ProgressDialog pDialog;
    int myear;
    int mmonth;
    int mday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        // Private preferences file "bs"; the editor taken here is reused by the reply callback to
        // save the submitted fields.
        sharePref = getSharedPreferences("bs", MODE_PRIVATE);
        editor = sharePref.edit();
        editor.apply();
        editor.commit();

        exitToast = Toast.makeText(getApplicationContext(), "Press back again to exit",
                Toast.LENGTH_SHORT);
        btn_register = findViewById(R.id.btn_register);
        fname = findViewById(R.id.input_fname);
        lname = findViewById(R.id.input_lname);
        dob = findViewById(R.id.edt_date);
        mobile = findViewById(R.id.input_number);
        area = findViewById(R.id.input_area);
        // The picker starts at today's date; Calendar.MONTH is zero-based, which matches what
        // DatePickerDialog expects.
        Calendar c = Calendar.getInstance();
        myear = c.get(Calendar.YEAR);
        mmonth = c.get(Calendar.MONTH);
        mday = c.get(Calendar.DAY_OF_MONTH);
        this.dyear = myear;
        this.dmonth = mmonth;
        this.dday = mday;
        // This startup check only warns; the button repeats it before every submit.
        if (NetworkUtil.getConnectivityStatusBoolean(getApplicationContext())) {

        } else {
            Toast.makeText(getApplicationContext(), "Network not available. Connect " +
                    "to Internet!!", Toast.LENGTH_SHORT).show();
        }
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String firstname = fname.getText().toString();
                String lastname = lname.getText().toString();
                String dateofbirth = dob.getText().toString();
                String number = mobile.getText().toString();
                String add = area.getText().toString();
                if (NetworkUtil.getConnectivityStatusBoolean(getApplicationContext())) {
                    // The blank checks use equals(""), so a field holding only spaces still counts
                    // as filled.
                    if (firstname.equals("") || lastname.equals("") || dateofbirth.equals("") ||
                            number.equals("") || add.equals("")) {
                        Toast.makeText(getApplicationContext(), "Please enter all fields",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // callRegisterApi rereads the fields instead of using these locals.
                        callRegisterApi();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Network not available. Connect " +
                            "to Internet!!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Each call builds a new Retrofit instance and enqueues the request asynchronously; Retrofit
     * on Android delivers onResponse and onFailure on the main thread, so the UI work inside them
     * is allowed. The area input is sent as the "email" field.
     */
    private void callRegisterApi() {
        // Must run before enqueue, because both callbacks cancel progressBar, which showProgress
        // assigns.
        showProgress();
        final String fn = fname.getText().toString();
        final String ln = lname.getText().toString();
        final String dt = dob.getText().toString();
        final String mb = mobile.getText().toString();
        final String em = area.getText().toString();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<NiksUReg> call1 = api.getResponse(fn, ln, dt, mb, em);
        call1.enqueue(new Callback<NiksUReg>() {
            @Override
            public void onResponse(Call<NiksUReg> call, Response<NiksUReg> response) {
                // The spinner closes on every reply.
                progressBar.cancel();
                if (response != null) {
                    // A 2xx reply is a success only when its "message" says so. A refusal shows
                    // "Failure!!", any other status "Something went wrong!!".
                    NiksUReg user = response.body();
                    if (response.isSuccessful() && user != null && user.getResponse_value() != null
                            && user.getResponse_value().contains("success")) {
                        Toast.makeText(getApplicationContext(), "Success!!", Toast
                                .LENGTH_LONG).show();
                        // Saved only on a confirmed success, under the same names as the form
                        // fields; apply writes asynchronously and commit then writes
                        // synchronously.
                        editor.putString("firstname", fn);
                        editor.putString("lastname", ln);
                        editor.putString("dob", dt);
                        editor.putString("mobile", mb);
                        editor.putString("email", em);
                        editor.apply();
                        editor.commit();
                        displaySuccess();
                    } else {
                        Toast.makeText(getApplicationContext(), response.isSuccessful() ? "Failure!!"
                                : "Something went wrong!!", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NiksUReg> call, Throwable t) {
                // Network and reply-parsing failures end here; the form keeps its contents so the
                // user can retry.
                progressBar.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong!!", Toast
                        .LENGTH_LONG).show();
            }
        });
    }

    /**
     * Creates a fresh non-cancelable spinner each time, so the user cannot dismiss it and the form
     * stays blocked until a callback cancels it.
     */
    private void showProgress() {
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Just a sec...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.show();
    }

    /**
     * The dialog is non-cancelable, so its only exit is the button, which opens NewOfferScreen and
     * finishes this screen so that back does not return to the form.
     */
    public void displaySuccess() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(NiksUserReg.this);
        builder1.setMessage("Thank you for registering!!");
        builder1.setCancelable(false);
        builder1.setTitle("Android Assist");
        builder1.setIcon(R.mipmap.anddd);

        builder1.setPositiveButton(
                "Explore In",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int id) {
                        Intent intent = new Intent(getApplicationContext(), NewOfferScreen.class);
                        startActivity(intent);
                        finish();
                    }
                });

        AlertDialog rdialog = builder1.create();
        rdialog.show();
    }

    //Date picker
    public void showDepositDateDialog(View v) {
        // onCreateDialog runs only on the first call for this id; later calls reshow the same
        // DatePickerDialog instance.
        showDialog(DEPOSIT_DATE_DIALOG);
    }

    private DatePickerDialog.OnDateSetListener depositDateSetListener = new DatePickerDialog
            .OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Stores the picked date so updateDepositDateDisplay can format it; monthOfYear is
            // zero-based.
            dyear = year;
            dmonth = monthOfYear;
            dday = dayOfMonth;
            updateDepositDateDisplay();
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        super.onCreateDialog(id);
        // Any id other than DEPOSIT_DATE_DIALOG falls through to null, meaning no dialog.
        switch (id) {
            case DEPOSIT_DATE_DIALOG:
                return new DatePickerDialog(
                        this,
                        depositDateSetListener,
                        dyear, dmonth, dday);

        }
        return null;
    }

    private void updateDepositDateDisplay() {
        // Formats day-month-year and converts the zero-based month: day 5 with month index 0 gives
        // " 5-01-" followed by the four-digit year, because %2d pads the day with a space, not a
        // zero.
        dob.setText(String.format("%2d-%02d-%04d", dday,dmonth + 1, dyear));
    }

    @Override
    public void onBackPressed() {
        // A second press while the first toast is still on screen leaves the app; otherwise the
        // press only shows the toast and the screen stays.
        if (exitToast.getView().isShown()) {
            exitToast.cancel();
            // Exiting goes to the home screen, finishes this activity, removes its task on API 21
            // and up, and then ends the process with System.exit.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            }
            System.exit(0);
        } else {
            exitToast.show();
        }
    }
}
