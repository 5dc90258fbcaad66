/*
 * Shows the list of surveys fetched from the server and opens a chosen survey's questions.
 * onCreateView builds the list with an empty adapter and starts fetchListSurveyServerCall. That
 * method runs the blocking Retrofit call on a new thread and hands the response back to the UI
 * thread, where the adapter's list is swapped and redrawn. The adapter alternates two row
 * backgrounds. On a tap it reads the row's item from the same list it is showing, then either
 * launches QuestionsFragment or asks the activity for permission.
 */
package com.zalnera.skillsurvey.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnera.skillsurvey.Constants;
import com.zalnera.skillsurvey.R;
import com.zalnera.skillsurvey.ToolBarManager;
import com.zalnera.skillsurvey.models.requests.ListSurveyRequest;
import com.zalnera.skillsurvey.models.response.FetchSurveyListResponse;
import com.zalnera.skillsurvey.retrofit.RetrofitApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeScreenFragment extends BaseFragment {

    /**
     * Created in onCreateView and kept so the response handler can push new data into the same
     * adapter the RecyclerView holds.
     */
    private QuestionnaireAdapter mQuestionnaireAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_home_screen, container, false);
        ToolBarManager.getInstance().hideToolBar(mActivity, false);

        RecyclerView questionnaireRecyclerView = mContentView.findViewById(R.id.questionnaireRecyclerView);
        questionnaireRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        questionnaireRecyclerView.setAdapter(mQuestionnaireAdapter = new QuestionnaireAdapter());
        // The fetch runs every time the view is created, so coming back to this screen reloads the
        // list.
        fetchListSurveyServerCall();
        return mContentView;
    }

    /**
     * Progress is shown before the thread starts and stopped on every path: after the response is
     * handled on the UI thread, or in the catch block if building or executing the call throws.
     */
    private void fetchListSurveyServerCall() {
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ListSurveyRequest request = new ListSurveyRequest();
                    request.setSurvey_id("0");

                    Call<FetchSurveyListResponse> call = RetrofitApi.getAppServicesObject().listSurvey(request);
                    // execute() blocks until the server answers, which is why this runs on its own
                    // thread; Android does not allow network work on the main thread.
                    Response<FetchSurveyListResponse> response = call.execute();
                    // The response is handed to the UI thread because handleResponse changes the
                    // adapter and views, which may only be changed there.
                    updateOnUiThread(() -> handleResponse(response));
                } catch (Exception e) {
                    stopProgress();
                    showToast(e.getMessage());
                    Log.e("ContentValues", e.getMessage(), e);
                }
            }

            // A list is shown only when the HTTP call succeeded, the body is non-null and its
            // error code equals Constants.SUCCESS ignoring case. A non-success code toasts the
            // server's message. An HTTP failure or an empty body changes nothing except stopping
            // the progress.
            private void handleResponse(Response<FetchSurveyListResponse> response) {
                if (response.isSuccessful()) {
                    FetchSurveyListResponse categoryResponse = response.body();
                    if (categoryResponse != null && Constants.SUCCESS.equalsIgnoreCase(categoryResponse.getErrorCode())) {
                        List<FetchSurveyListResponse.DataItem> responseList = categoryResponse.getDataItems();
                        mQuestionnaireAdapter.setResponseList(responseList);
                        // Needed because setResponseList only swaps the reference and does not
                        // notify the RecyclerView.
                        mQuestionnaireAdapter.notifyDataSetChanged();
                    } else if (categoryResponse != null) {
                        showToast(categoryResponse.getErrorMessage());
                    }
                }
                stopProgress();
            }
        }).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivity.isToggleButtonEnabled(true);
        mActivity.hideBackButton();
    }

    /**
     * Holds one DataItem per row and starts empty, so getItemCount returns 0 until the first
     * response arrives.
     */
    private class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.CategoryViewHolder> {

        private List<FetchSurveyListResponse.DataItem> responseList = new ArrayList<>();

        /**
         * Drawable ids used in turn by row position.
         */
        private final int[] backgroundColors = {
                R.drawable.item_dark_orange_bg,
                R.drawable.item_very_dark_orange_bg
        };

        void setResponseList(List<FetchSurveyListResponse.DataItem> responseList) {
            this.responseList = responseList;

        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionnaire_item, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
            FetchSurveyListResponse.DataItem item = responseList.get(position);
            // Cycles through the backgrounds: with two entries, positions 0, 2 and 4 get the first
            // and positions 1, 3 and 5 get the second.
            int index = position % backgroundColors.length;
            Drawable color = ContextCompat.getDrawable(mActivity, backgroundColors[index]);
            holder.questionnaireContainer.setBackground(color);
            holder.questionNameTextView.setText(item.getTitle());
        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }

        class CategoryViewHolder extends RecyclerView.ViewHolder {

            private final ConstraintLayout questionnaireContainer;
            private final TextView questionNameTextView;

            CategoryViewHolder(View itemView) {
                super(itemView);
                questionnaireContainer = itemView.findViewById(R.id.questionnaireContainer);
                questionNameTextView = itemView.findViewById(R.id.questionNameTextView);
                // The survey-taken id view in the shared item layout is hidden for every row on
                // this screen.
                TextView surveyTakenIdTextView = itemView.findViewById(R.id.surveyTakenIdTextView);
                surveyTakenIdTextView.setVisibility(View.GONE);
                // The listener is set once per holder, not on every bind. It therefore looks up
                // the item from the holder's current adapter position at tap time instead of
                // capturing the item that was bound.
                questionnaireContainer.setOnClickListener(view -> {
                    // A row tapped while the list is being refreshed has no position yet.
                    if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    FetchSurveyListResponse.DataItem item = responseList.get(this.getAdapterPosition());
                    // Without permission no questions screen opens; the tap only triggers the
                    // activity's permission request.
                    if (isPermissionGranted()) {
                        launchFragment(new QuestionsFragment(item.getId()), true);
                    } else {
                        mActivity.requestPermission();
                    }
                });
            }
        }
    }
}
