package com.solrito.commentsoldkit.modules.detailpage;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.utils.CSFont;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * A DetailPageActivity displays generic content: a title, an optional header image and HTML text
 * passed in through the intent extras.
 */
public class DetailPageActivity extends AppCompatActivity {

    //region Private Members

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView titleView;
    @BindView(R2.id.detailTextView)
    HtmlTextView detailTextView;
    @BindView(R2.id.imageHeader)
    ImageView imageHeader;

    private Unbinder unbinder;

    //endregion

    //region Constructor

    public static DetailPageActivity newInstance() {
        return new DetailPageActivity();
    }

    //endregion


    //region Lifecycle Events

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the content view must be set before ButterKnife.bind, and bind must run
        // before any bound field is touched below.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_page);
        unbinder = ButterKnife.bind(this);

        String title = "", image = "";
        String text = "";

        // Missing extras leave title, image and text as empty strings, so the screen still renders
        // with a blank title and no header.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title", "");
            image = extras.getString("image", "");
            text = extras.getString("text", "");
        }

        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The default action-bar title is blanked so only the custom titleView inside the
            // toolbar shows the title.
            actionBar.setTitle("");
        }

        CSFont.AVENIR_MEDIUM.apply(this, titleView);
        titleView.setText(title);

        detailTextView.setHtml(text);
        CSFont.AVENIR_MEDIUM.apply(this, detailTextView);

        // An empty image name hides the header entirely; any other value is looked up as a
        // drawable name in this package.
        if(!image.equals("")) {
            // Get resource id
            int id = this.getResources().getIdentifier(image, "drawable", this.getPackageName());
            // getIdentifier returns 0 when no drawable has this name.
            imageHeader.setImageResource(id);
        } else {
            imageHeader.setVisibility(View.GONE);
        }
    }

    /**
     * [Listener] - Activity lifecycle for closing the activity after menu item close pressed
     */
    @SuppressWarnings("all")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon set as the navigation icon reports itself as android.R.id.home.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * [Lifecycle] - Called on the destruction of the activity, releases the view bindings
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the unbinder nulls the bound fields, so no view access may
        // follow.
        unbinder.unbind();
    }

    //endregion
}
