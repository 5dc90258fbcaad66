/*
 * Lists the signed-in user's completed surveys and opens a detail screen for the row that is
 * tapped. onCreateView builds the list with an empty adapter and then calls
 * fetchCompletedSurveyServerCall. That method runs the request on a new thread and posts the
 * response back through updateOnUiThread, where handleResponse swaps the adapter's list and
 * redraws it. The progress indicator shown before the request is stopped either after the response
 * is handled or in the catch block when the request throws. A click on a row launches
 * CompletedSurveyDetailScreenFragment with that row's DataItem.
 */
package com.zalnera.skillsurvey.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnera.skillsurvey.Constants;
import com.zalnera.skillsurvey.R;
import com.zalnera.skillsurvey.ToolBarManager;
import com.zalnera.skillsurvey.models.requests.CommonRequest;
import com.zalnera.skillsurvey.models.response.FetchCompletedSurveyListResponse;
import com.zalnera.skillsurvey.retrofit.RetrofitApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CompletedScreenFragment extends BaseFragment {

    private QuestionnaireAdapter mQuestionnaireAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The home screen layout is reused here, and only its heading text is changed below, so
        // both screens share the same list view ids.
        mContentView = inflater.inflate(R.layout.fragment_home_screen, container, false);
        ToolBarManager.getInstance().hideToolBar(mActivity, false);
        ToolBarManager.getInstance().onBackPressed(this);

        TextView completedSurveyTextViewHeading = mContentView.findViewById(R.id.questionnaireTextView);
        completedSurveyTextViewHeading.setText(mActivity.getString(R.string.completed_survey));

        RecyclerView questionnaireRecyclerView = mContentView.findViewById(R.id.questionnaireRecyclerView);
        questionnaireRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with an empty list, so the screen draws zero rows until the server
        // answers. The field keeps the adapter so that handleResponse can replace its data later.
        questionnaireRecyclerView.setAdapter(mQuestionnaireAdapter = new QuestionnaireAdapter());

        fetchCompletedSurveyServerCall();
        return mContentView;
    }

    /**
     * call.execute() blocks, so the request runs on its own thread. handleResponse is posted back
     * through updateOnUiThread because it changes the adapter and shows toasts.
     */
    private void fetchCompletedSurveyServerCall() {
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CommonRequest request = new CommonRequest();
                    // The request carries only the user id, read from shared preferences under
                    // Constants.USER_ID.
                    request.setUser_id(getStringDataFromSharedPref(Constants.USER_ID));

                    Call<FetchCompletedSurveyListResponse> call = RetrofitApi.getAppServicesObject().myCompletedSurvey(request);
                    Response<FetchCompletedSurveyListResponse> response = call.execute();
                    updateOnUiThread(() -> handleResponse(response));
                } catch (Exception e) {
                    // Any exception while building or executing the call ends here, including a
                    // network failure. The message is shown and logged, and the list keeps
                    // whatever rows it already had.
                    stopProgress();
                    showToast(e.getMessage());
                    Log.e("ContentValues", e.getMessage(), e);
                }
            }

            private void handleResponse(Response<FetchCompletedSurveyListResponse> response) {
                // Rows are replaced only when the HTTP status is successful and the body's error
                // code equals Constants.SUCCESS, ignoring case. A successful status with any other
                // code shows the server's error message. A failed status or an empty body shows
                // nothing, and progress is stopped in all three cases.
                if (response.isSuccessful()) {
                    FetchCompletedSurveyListResponse categoryResponse = response.body();
                    if (categoryResponse != null && Constants.SUCCESS.equalsIgnoreCase(categoryResponse.getErrorCode())) {
                        List<FetchCompletedSurveyListResponse.DataItem> responseList = categoryResponse.getDataItems();
                        // The adapter now holds the returned list itself. notifyDataSetChanged
                        // redraws every row because the whole list may differ from the last one.
                        mQuestionnaireAdapter.setResponseList(responseList);
                        mQuestionnaireAdapter.notifyDataSetChanged();
                    } else if (categoryResponse != null) {
                        showToast(categoryResponse.getErrorMessage());
                    }
                }
                stopProgress();
            }
        }).start();
    }

    /**
     * This runs on every start, including a return from the detail screen, so the toggle is
     * disabled and the back button shown each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        mActivity.isToggleButtonEnabled(false);
        mActivity.showBackButton();
    }

    private class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.CategoryViewHolder> {
        private List<FetchCompletedSurveyListResponse.DataItem> responseList = new ArrayList<>();
        /**
         * Backgrounds alternate by position modulo 2: row 0 gets dark orange, row 1 very dark
         * orange, and row 2 dark orange again.
         */
        private final int[] backgroundColors = {R.drawable.item_dark_orange_bg, R.drawable.item_very_dark_orange_bg};

        /**
         * The list is held as given and must not be null, since getItemCount calls size() on it.
         * The caller still has to call notifyDataSetChanged.
         */
        void setResponseList(List<FetchCompletedSurveyListResponse.DataItem> responseList) {
            this.responseList = responseList;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionnaire_item, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            FetchCompletedSurveyListResponse.DataItem item = responseList.get(position);

            final int index = position % backgroundColors.length;
            Drawable color = ContextCompat.getDrawable(mActivity, backgroundColors[index]);
            holder.questionnaireContainer.setBackground(color);

            holder.questionNameTextView.setText(item.getInformantName());
            holder.surveyTakenIdTextView.setText(item.getSurveyTakenId());
        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }

        class CategoryViewHolder extends RecyclerView.ViewHolder {
            private final ConstraintLayout questionnaireContainer;
            private final TextView surveyTakenIdTextView;
            private final TextView questionNameTextView;

            CategoryViewHolder(View itemView) {
                super(itemView);
                questionnaireContainer = itemView.findViewById(R.id.questionnaireContainer);
                surveyTakenIdTextView = itemView.findViewById(R.id.surveyTakenIdTextView);
                questionNameTextView = itemView.findViewById(R.id.questionNameTextView);
                // The listener is attached once per holder, so the row is read at click time
                // through getAdapterPosition(). A position captured at bind time would go stale
                // after recycling. A row tapped while the list is being refreshed has no position
                // yet, and is passed over.
                questionnaireContainer.setOnClickListener(view -> {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        launchFragment(new CompletedSurveyDetailScreenFragment(responseList.get(getAdapterPosition())), true);
                    }
                });
            }
        }
    }

}
