/*
 * Runs the member page. While logged out, the login button starts a Facebook login. Its id goes
 * into EasyDB, and registerDeviceToken then returns the session token. The page then shows the
 * member block and asks MainTab to add its update button. While logged in, initView loads the
 * member through userCallback. updateUser sends the edited fields and the picked picture through
 * the same callback. A "logout" broadcast runs initView again, so the page follows the login
 * state.
 */
package com.talsalix.twelve_constellations.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.bumptech.glide.Glide;
import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.base.BaseAppFragment;
import com.talsalix.twelve_constellations.http.entity.LoginRegisterItem;
import com.talsalix.twelve_constellations.http.entity.UserItem;
import com.easyapp.database.EasyDB;
import com.easyapp.http.listener.EasyApiCallback;
import com.easyapp.lib.callback.EasyCallback;
import com.facebook.FacebookLogin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * The member page: a login button while logged out, else the member's info, which MainTab's
 * update button saves through updateUser.
 */
public class User extends BaseAppFragment {
    /**
     * The request code onActivityResult uses to tell the picture pick's result apart from other
     * results.
     */
    private static final int REQUEST_PICK_PICTURE = 1;
    private View view;
    private EditText etName;
    private EditText etGender;
    private EditText etBirthday;
    /**
     * Position 0 is "no sign"; positions 1 to 12 are the sign numbers, h_id "1" to "12".
     */
    private Spinner spSign;
    private ImageView ivPicture;
    /**
     * The chosen picture's copy, or empty while none is chosen.
     */
    private String picturePath = "";
    /**
     * Created in onCreateView and unregistered in onDestroyView, so there is exactly one per view.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Returns a new page with no arguments on every call.
     */
    public static User getInstance() {
        return new User();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user, container, false);
        etName = view.findViewById(R.id.etName);
        etGender = view.findViewById(R.id.etGender);
        etBirthday = view.findViewById(R.id.etBirthday);
        spSign = view.findViewById(R.id.spSign);
        ivPicture = view.findViewById(R.id.ivPicture);
        view.findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user pick any image content. The result comes back to onActivityResult
                // tagged with REQUEST_PICK_PICTURE.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PICTURE);
            }
        });
        // MainTab's logout dialog broadcasts "logout"; the page then shows its logged-out state.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initView();
            }
        };
        // The receiver is registered on the activity, so onDestroyView must unregister it from the
        // activity too, or it would outlive the view.
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("logout"));
        // Sets the first state before returning the view; later changes come from login and the
        // logout broadcast.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    private void initView() {
        boolean login = EasyDB.isLogin();
        view.findViewById(R.id.btnLogin).setVisibility(login ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.llUser).setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            // While logged in, getUser answers through userCallback, which fills the fields below
            // from the server.
            apiTool.getUser(userCallback);
        }
    }

    private void login() {
        // The callback gets the Facebook id once the login succeeds. The id is saved into EasyDB
        // before the token request starts.
        FacebookLogin.login(getContext(), new EasyCallback<String>() {
            @Override
            public void callback(String facebookId) {
                EasyDB.putString("FacebookId", facebookId);
                apiTool.registerDeviceToken(new EasyApiCallback<LoginRegisterItem>() {
                    @Override
                    public void initial() {
                        showLoading();
                    }

                    @Override
                    public void onCallback(LoginRegisterItem item) {
                        // The token is stored before initView runs, so initView's login check and
                        // getUser follow the new session.
                        EasyDB.setToken(item.getData().getSession_token());
                        initView();
                        ((MainTab) getParentFragment()).addUpdateUserButton();
                    }

                    @Override
                    public void onFail(LoginRegisterItem item) {
                        showToast(item.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        cancelLoading();
                    }
                });
            }
        });
    }

    /**
     * The sign is the spinner position as text: position 3 sends "3", and position 0 sends "0" for
     * no sign. picturePath is empty unless a picture was copied.
     */
    public void updateUser() {
        apiTool.updateUser(picturePath, etName.getText().toString(), etGender.getText().toString(),
                etBirthday.getText().toString(), String.valueOf(spSign.getSelectedItemPosition()), userCallback);
    }

    /**
     * Used by both getUser and updateUser, since both answers carry the member's info. It is a
     * field initialized at construction, so it exists before onCreateView runs.
     */
    private final EasyApiCallback<UserItem> userCallback = new EasyApiCallback<UserItem>() {
        @Override
        public void initial() {
            showLoading();
        }

        @Override
        public void onCallback(UserItem item) {
            etName.setText(item.getData().getName());
            etGender.setText(item.getData().getGender());
            etBirthday.setText(item.getData().getBirthday());
            // NumberUtils.toInt returns 0 for null or text that is not a number, which selects the
            // no-sign position. For example, "12" selects position 12.
            spSign.setSelection(NumberUtils.toInt(item.getData().getH_id()));
            // Glide tied to this fragment drops the load if the fragment's lifecycle ends before
            // it completes.
            Glide.with(User.this).load(item.getData().getPic()).into(ivPicture);
        }

        @Override
        public void onFail(UserItem item) {
            showToast(item.getMessage());
        }

        @Override
        public void onComplete() {
            cancelLoading();
        }
    };

    /**
     * Copies the chosen picture into a file, whose path updateUser sends.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without data.
        if (requestCode != REQUEST_PICK_PICTURE || resultCode != Activity.RESULT_OK || data == null) return;
        // The fixed name in the cache dir means each new pick overwrites the last copy, and the
        // path stays the same.
        File file = new File(getContext().getCacheDir(), "picture");
        // try-with-resources closes both the input stream and the file sink, whether the copy
        // succeeds or fails.
        try (InputStream in = getContext().getContentResolver().openInputStream(data.getData());
             BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(Okio.source(in));
            // The path is set only after the whole copy succeeds. On IOException the earlier value
            // stays and the error message is shown as a toast.
            picturePath = file.getPath();
            Glide.with(this).load(file).into(ivPicture);
        } catch (IOException e) {
            showToast(e.getMessage());
        }
    }
}
