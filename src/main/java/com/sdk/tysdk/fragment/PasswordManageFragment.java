/*
 * Settings screen for the login password, the pay password and password-free payment. initView
 * reads the static TYAppService flags hassetpaypassword and pay_pwd_free to choose the
 * pay-password label, whether the free-pay row is visible and the switch image. Password changes
 * open fixed pages in WebViewFragment. The free-pay switch calls NetHandler.getPayPasswordFree and
 * flips pay_pwd_free only when the server returns status 1. The two @Subscribe methods react only
 * while this instance is registered with EventBus: ReceiveEvent opens a page, and PayPasswordEvent
 * shows or hides the free-pay row.
 */
package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.event.PayPasswordEvent;
import com.sdk.tysdk.event.ReceiveEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.interfaces.PayPassCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.Ry;

import org.json.JSONObject;

/**
 * 密码管理fragment
 */
public class PasswordManageFragment extends NewBaseF {
  public static final String TAG = PasswordManageFragment.class.getSimpleName();

  public PasswordManageFragment(OnFragJumpListener onFragJumpListener) {
    super(onFragJumpListener);
  }

  public static PasswordManageFragment newInstance(OnFragJumpListener onFragJumpListener) {
    Bundle args = new Bundle();
    PasswordManageFragment fragment = new PasswordManageFragment(onFragJumpListener);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(Ry.layout.tysdkn_pwd_manage_fragment, null, false);
    initView(root);
    return root;
  }

  private ImageView selfAutoPay;
  /**
   * The three fixed pages open in WebViewFragment: one changes the login password, one sets a pay
   * password and one changes an existing pay password.
   */
  private final String changePwdUrl = "https://sdk3.example/setting/changeuserpasshtml.html";
  private final String setPayPwdUrl = "https://sdk3.example/setting/changepaypasshtml.html";
  private final String setPayPwdUrl2 = "https://sdk3.example/h5sdk/updatepaypassword1.html?issdk=1";
  private RelativeLayout tysdkn_select_pay_rl;

  private void initView(View root) {
    RelativeLayout editer_login_password = (RelativeLayout) root.findViewById(Ry.id.tysdkn_editer_login_password);
    TextView tysdkn_set_pwd = (TextView) root.findViewById(Ry.id.tysdkn_setting_pay_pwd);
    // The "set" label applies when no pay password exists or free pay is on; otherwise the
    // "change" label is shown. The same condition picks the page at the pay-password click, so the
    // two must stay in step.
    if(TYAppService.hassetpaypassword==0 || TYAppService.pay_pwd_free==1){
      tysdkn_set_pwd.setText("设置支付密码");
    }else{
      tysdkn_set_pwd.setText("修改支付密码");
    }
    RelativeLayout editer_pay_password = (RelativeLayout) root.findViewById(Ry.id.tysdkn_editer_pay_password);

    tysdkn_select_pay_rl = (RelativeLayout) root.findViewById(Ry.id.tysdkn_select_pay_rl);

    // The free-pay row stays hidden until a pay password exists; payPassword can show or hide it
    // later.
    if (TYAppService.hassetpaypassword == 0) {
      tysdkn_select_pay_rl.setVisibility(View.GONE);
    } else {
      tysdkn_select_pay_rl.setVisibility(View.VISIBLE);
    }

    tysdkn_select_pay_rl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        Log.w("hassetpaypassword","hassetpaypassword 000 ： "+TYAppService.pay_pwd_free);
        // Turning free pay on requires the pay password, entered in the dialog and sent with "1".
        // Turning it off sends "0" and an empty password without a dialog. Closing the dialog or
        // choosing forget sends nothing.
        if (TYAppService.pay_pwd_free == 0) {
          Dialogs.densityFreeDialog(getActivity(), new PayPassCallBack() {
            @Override
            public void pay(String payword) {
              getPayPasswordFree("1",payword);
            }

            @Override
            public void close() {
            }

            @Override
            public void forget() {
            }
          });
        } else {
          getPayPasswordFree("0", "");
        }
      }
    });

    selfAutoPay = (ImageView) root.findViewById(Ry.id.tysdkn_cb_self_auto_pay);
    // The switch image reflects pay_pwd_free when the view is built; afterwards only
    // getPayPasswordFree changes it.
    if (TYAppService.pay_pwd_free == 1) {
      selfAutoPay.setBackgroundResource(Ry.drawable.tysdkn_switch_checked);
    } else {
      selfAutoPay.setBackgroundResource(Ry.drawable.tysdkn_switch_uncheck);
    }

    editer_pay_password.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(TYAppService.hassetpaypassword==0 || TYAppService.pay_pwd_free==1){
          // A phone or e-mail must be bound before a pay password can be set
          if (TextUtils.isEmpty(TYAppService.tyuserinfo.getPhone()) && TextUtils.isEmpty(TYAppService.tyuserinfo.getEmail())){
            // With neither phone nor e-mail bound and no bind page URL, the tap does nothing.
            if (TextUtils.isEmpty(TYAppService.bindPhoneUrl)){ return;}
            onJump(WebViewFragment.newInstance(TYAppService.bindPhoneUrl, TYAppService.bindPhoneTitle, onFragJumpListener), WebViewFragment.TAG, "");
            return;
          }
          onJump(WebViewFragment.newInstance(setPayPwdUrl, "设置支付密码", onFragJumpListener), WebViewFragment.TAG, "");
        }else {
          onJump(WebViewFragment.newInstance(setPayPwdUrl2, "修改支付密码", onFragJumpListener), WebViewFragment.TAG, "");
        }
      }
    });

    editer_login_password.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onJump(WebViewFragment.newInstance(changePwdUrl, "修改密码", onFragJumpListener), WebViewFragment.TAG, "");
      }
    });

    View backButton = root.findViewById(Ry.id.tysdk_back_ll);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBack();
      }
    });
  }

  /**
   * Sends the free-pay request and expects a JSON response with an integer "status". On status 1
   * the new state is the opposite of the current pay_pwd_free, not taken from freePay. For
   * example, pay_pwd_free 0 and status 1 checks the switch and sets it to 1, while turning off
   * also clears isNoSecret. Any other status shows a failure message with no state change, and a
   * parse error is only printed.
   */
  private void getPayPasswordFree( String freePay,String payword) {
    NetHandler.getPayPasswordFree(freePay, payword, new NewNetCallBack<String>() {
      @Override
      public void onSuccess(String response) {
        try {
          JSONObject jsonObject = new JSONObject(response);
          int status = jsonObject.getInt("status");
          if (status == 1) {
            if (TYAppService.pay_pwd_free == 0 ) {
              selfAutoPay.setBackgroundResource(Ry.drawable.tysdkn_switch_checked);
              TYAppService.pay_pwd_free = 1;
              Toast.makeText(getActivity(), "免密支付已开启", Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(getActivity(), "免密支付已关闭", Toast.LENGTH_SHORT).show();
              selfAutoPay.setBackgroundResource(Ry.drawable.tysdkn_switch_uncheck);
              TYAppService.pay_pwd_free = 0;
              TYAppService.isNoSecret = false;
            }
          } else {
            show("免密支付设置失败");
          }
        }catch (Exception e){
          e.printStackTrace();
        }
      }

      @Override public void onFail(OnetError error) {
       // A network failure shows the server's message and leaves the switch and the flags
       // unchanged.
       Toast.makeText(getActivity(),error.getMsg(),Toast.LENGTH_SHORT).show();
      }
    });
  }


  /**
   * Delivered on the main thread, so it can open the WebViewFragment with the event's URL and
   * title directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ReceiveEvent event){
    onJump(WebViewFragment.newInstance(event.url, event.title, onFragJumpListener), WebViewFragment.TAG,"");
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void payPassword(PayPasswordEvent event){
    // Shows the free-pay row after a pay password is set successfully and hides it otherwise.
    if (event.isSetSuccess) {
      tysdkn_select_pay_rl.setVisibility(View.VISIBLE);
    }else{
      tysdkn_select_pay_rl.setVisibility(View.GONE);
    }
  }



    /**
     * Orientation changes need no handling on this screen.
     */
    @Override
    void onScreenOrientationChange(boolean isScreenLandscape) {

    }
}
