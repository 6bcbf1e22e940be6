/*
 * Concrete subclass of PersonalInfoActivity that binds every annotated view field to its layout
 * id, attaches the click handlers and then calls init, and that also supplies static builders for
 * the launching intent. Control runs from onCreate to setContentView, which fires the view-change
 * notifier, which calls onViewChanged. Because of that order, init runs only after super.onCreate
 * has finished and the layout is inflated.
 */
package com.alvolia.www.lawyerclient.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.alvolia.www.lawyerclient.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalInfoActivity_
    extends PersonalInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; init_ registers this activity on it, and each setContentView override
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current while init_ runs so the registration lands on it; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Content is set after super.onCreate, so view binding and init see a fully created
        // activity. A later setContentView call reruns onViewChanged, which rebinds the fields and
        // calls init again.
        setContentView(R.layout.page_personal_info);
    }

    /**
     * Lookup used by onViewChanged; it returns null for an id absent from the current layout.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for launching the page from a context, a framework fragment or a support
     * fragment; startForResult on the returned builder picks the matching launcher.
     */
    public static PersonalInfoActivity_ .IntentBuilder_ intent(Context context) {
        return new PersonalInfoActivity_ .IntentBuilder_(context);
    }

    public static PersonalInfoActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PersonalInfoActivity_ .IntentBuilder_(fragment);
    }

    public static PersonalInfoActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PersonalInfoActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is assigned from the view with the same id; an id missing from the layout
        // leaves its field null.
        btnModelBack = ((Button) hasViews.internalFindViewById(R.id.btnModelBack));
        btnInfo = ((Button) hasViews.internalFindViewById(R.id.btnInfo));
        rlEdit = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlEdit));
        rlLoading = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlLoading));
        llDisplay = ((LinearLayout) hasViews.internalFindViewById(R.id.llDisplay));
        llContent = ((LinearLayout) hasViews.internalFindViewById(R.id.llContent));
        bar = ((ProgressBar) hasViews.internalFindViewById(R.id.bar));
        imgHead = ((ImageView) hasViews.internalFindViewById(R.id.imgHead));
        imgEditHead = ((ImageView) hasViews.internalFindViewById(R.id.imgEditHead));
        imgCerification = ((ImageView) hasViews.internalFindViewById(R.id.imgCerification));
        imgEditCerification = ((ImageView) hasViews.internalFindViewById(R.id.imgEditCerification));
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        tvTel = ((TextView) hasViews.internalFindViewById(R.id.tvTel));
        tvOffice = ((TextView) hasViews.internalFindViewById(R.id.tvOffice));
        tvCity = ((TextView) hasViews.internalFindViewById(R.id.tvCity));
        tvServiceDes = ((TextView) hasViews.internalFindViewById(R.id.tvServiceDes));
        tvNickName = ((TextView) hasViews.internalFindViewById(R.id.tvNickName));
        tvPersonalDes = ((TextView) hasViews.internalFindViewById(R.id.tvPersonalDes));
        tvAlipayNick = ((TextView) hasViews.internalFindViewById(R.id.tvAlipayNick));
        tvAlipayAccount = ((TextView) hasViews.internalFindViewById(R.id.tvAlipayAccount));
        etPersonalDes = ((EditText) hasViews.internalFindViewById(R.id.etPersonalDes));
        etAlipayNick = ((EditText) hasViews.internalFindViewById(R.id.etAlipayNick));
        etAlipayAccount = ((EditText) hasViews.internalFindViewById(R.id.etAlipayAccount));
        etName = ((EditText) hasViews.internalFindViewById(R.id.etName));
        etTel = ((EditText) hasViews.internalFindViewById(R.id.etTel));
        etOffice = ((EditText) hasViews.internalFindViewById(R.id.etOffice));
        etCity = ((EditText) hasViews.internalFindViewById(R.id.etCity));
        etServiceDes = ((EditText) hasViews.internalFindViewById(R.id.etServiceDes));
        etNickName = ((EditText) hasViews.internalFindViewById(R.id.etNickName));
        labels = ((LabelsView) hasViews.internalFindViewById(R.id.labels));
        labelsEdit = ((LabelsView) hasViews.internalFindViewById(R.id.labelsEdit));
        tvProgress = ((TextView) hasViews.internalFindViewById(R.id.tvProgress));
        // llLawType has no field, so its view is held only long enough to attach the click
        // handler.
        View view_llLawType = hasViews.internalFindViewById(R.id.llLawType);
        // Handlers are attached only to views that exist, and each one forwards to the parent
        // method of the same name.
        if (btnInfo!= null) {
            btnInfo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoActivity_.this.btnInfo();
                }

            }
            );
        }
        if (imgEditHead!= null) {
            imgEditHead.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoActivity_.this.imgEditHead();
                }

            }
            );
        }
        if (imgEditCerification!= null) {
            imgEditCerification.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoActivity_.this.imgEditCerification();
                }

            }
            );
        }
        if (rlLoading!= null) {
            rlLoading.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoActivity_.this.rlLoading();
                }

            }
            );
        }
        if (btnModelBack!= null) {
            btnModelBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoActivity_.this.btnModelBack();
                }

            }
            );
        }
        if (view_llLawType!= null) {
            view_llLawType.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoActivity_.this.llLawType();
                }

            }
            );
        }
        // Runs last, once every field is assigned and every handler attached, since init uses
        // btnInfo, llDisplay and labelsEdit.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PersonalInfoActivity_.IntentBuilder_>
    {

        /**
         * At most one fragment is set, by whichever constructor was used; both stay null with the
         * Context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PersonalInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the intent's context.
            super(fragment.getActivity(), PersonalInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PersonalInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launchers are tried in order: support fragment, then framework fragment, then an
         * Activity context, so the result returns to the fragment when one was given. Launch
         * options are passed only on API 16 (Jelly Bean) and above. A context that is not an
         * Activity cannot receive a result, so it uses plain startActivity and requestCode goes
         * unused.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned for chaining after the launch, tied to the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
