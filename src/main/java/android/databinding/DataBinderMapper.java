package android.databinding;

import android.view.View;

import com.zaldarex.app.R;
import com.zaldarex.app.databinding.ActivityHistoryBinding;
import com.zaldarex.app.databinding.ActivityImpressionBinding;
import com.zaldarex.app.databinding.ActivityLoginBinding;
import com.zaldarex.app.databinding.ActivityMainBinding;
import com.zaldarex.app.databinding.ActivityTimerBinding;
import com.zaldarex.app.databinding.AdapterNotificationBinding;
import com.zaldarex.app.databinding.AdapterRedeemBinding;
import com.zaldarex.app.databinding.AdapterTransactionBinding;
import com.zaldarex.app.databinding.FragmentHomeBinding;
import com.zaldarex.app.databinding.FragmentNotificationBinding;
import com.zaldarex.app.databinding.FragmentTaskBinding;
import com.zaldarex.app.databinding.RedeemBinding;
import com.zaldarex.app.databinding.RedeemListBinding;
import com.zaldarex.app.databinding.TransactionListBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  public DataBinderMapper() {
  }
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case R.layout.activity_history: {
          return ActivityHistoryBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_impression: {
          return ActivityImpressionBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_main: {
          return ActivityMainBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_redeem: {
          return RedeemBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_timer: {
          return ActivityTimerBinding.bind(view, bindingComponent);
        }
                case R.layout.adapter_notification: {
          return AdapterNotificationBinding.bind(view, bindingComponent);
        }
                case R.layout.adapter_redeem: {
          return AdapterRedeemBinding.bind(view, bindingComponent);
        }
                case R.layout.adapter_transaction: {
          return AdapterTransactionBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_home: {
          return FragmentHomeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_notification: {
          return FragmentNotificationBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_redeem_list: {
          return RedeemListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_task: {
          return FragmentTaskBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_transaction_list: {
          return TransactionListBinding.bind(view, bindingComponent);
        }
          }
    return null;
  }

  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
            case -1802862650: {
        if(tag.equals("layout/fragment_notification_0")) {
          return R.layout.fragment_notification;
        }
        break;
      }
            case 1652369832: {
        if(tag.equals("layout/fragment_redeem_list_0")) {
          return R.layout.fragment_redeem_list;
        }
        break;
      }
            case 2092455482: {
        if(tag.equals("layout/fragment_transaction_list_0")) {
          return R.layout.fragment_transaction_list;
        }
        break;
      }
            case -1567238696: {
        if(tag.equals("layout/activity_redeem_0")) {
          return R.layout.activity_redeem;
        }
        break;
      }
            case -1893486389: {
        if(tag.equals("layout/activity_timer_0")) {
          return R.layout.activity_timer;
        }
        break;
      }
            case -1474576134: {
        if(tag.equals("layout/adapter_transaction_0")) {
          return R.layout.adapter_transaction;
        }
        break;
      }
            case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
            case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
            case -717846139: {
        if(tag.equals("layout/activity_impression_0")) {
          return R.layout.activity_impression;
        }
        break;
      }
            case 1310466385: {
        if(tag.equals("layout/adapter_notification_0")) {
          return R.layout.adapter_notification;
        }
        break;
      }
            case -785188896: {
        if(tag.equals("layout/fragment_task_0")) {
          return R.layout.fragment_task;
        }
        break;
      }
            case -1197275878: {
        if(tag.equals("layout/activity_history_0")) {
          return R.layout.activity_history;
        }
        break;
      }
            case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
            case -471734910: {
        if(tag.equals("layout/adapter_redeem_0")) {
          return R.layout.adapter_redeem;
        }
        break;
      }
          }
    return 0;
  }

  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "notification",
      "redeem",
      "transaction"    };
  }
}
