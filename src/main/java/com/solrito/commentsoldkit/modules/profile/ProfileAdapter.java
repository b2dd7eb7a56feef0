/*
 * Builds the profile screen's list as one flat sequence of header rows and tappable rows, and
 * shows it in a RecyclerView. The constructor injects the settings manager and then calls
 * makeOptions, which reads the app config to decide which rows exist. setSharingObject rebuilds
 * the list and refreshes the whole view. Each row's type is also its view type, so
 * onCreateViewHolder picks the header or row layout from it. Tapping a row hands its ProfileRow,
 * with its action code and optional link, to the interactor output.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSAppConfig;
import com.solrito.commentsoldkit.entities.CSSharing;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * View types returned by getItemViewType; any value other than TYPE_HEADER_ITEM gets the
     * tappable row layout.
     */
    private static final int TYPE_HEADER_ITEM = 1;
    private static final int TYPE_ROW_ITEM = 2;

    /**
     * Action codes stored on each ProfileRow and passed to the output on tap; headers carry
     * NO_ACTION, and DYNAMIC_ACTION rows also carry a URL.
     */
    static final int NO_ACTION = 0;
    static final int DYNAMIC_ACTION = 1;
    static final int ORDER_HISTORY_ACTION = 2;
    static final int CHANGE_EMAIL_ACTION = 3;
    static final int LINK_FACEBOOK_ACTION = 4;
    static final int NOTIFICATIONS_ACTION = 5;
    static final int CONTACT_US_ACTION = 6;
    static final int LOGOUT_ACTION = 7;
    static final int SHARE_ACTION = 8;


    private ProfileContracts.InteractorOutput output;
    private Context context;

    private ArrayList<ProfileRow> options;
    private CSSharing sharingObject;

    /**
     * Filled by the inject call in the constructor; makeOptions reads it, so it must be set before
     * the first build.
     */
    @Inject
    CSSettingsManager settingsManager;

    ProfileAdapter(Context context, ProfileContracts.InteractorOutput output)
    {
        this.context = context;
        this.output = output;

        ((CSApplication)context.getApplicationContext()).getCSAppComponent().inject(this);

        // Must come after injection because makeOptions dereferences settingsManager;
        // sharingObject is still null here, so the first build has no share row.
        makeOptions();
    }

    /**
     * Starts from a new list on every call, so calling it again (as setSharingObject does)
     * replaces the rows rather than appending. Example: with Intercom off, no profile links and no
     * sharing object, the list is ACCOUNT, Order History, Change Email, Link Facebook account,
     * Notifications, LINKS, an untitled header, Logout, which is eight rows.
     */
    private void makeOptions()
    {
        options = new ArrayList<>();

        options.add(new ProfileRow("ACCOUNT", TYPE_HEADER_ITEM, NO_ACTION));
        options.add(new ProfileRow("Order History", TYPE_ROW_ITEM, ORDER_HISTORY_ACTION));
        options.add(new ProfileRow("Change Email", TYPE_ROW_ITEM, CHANGE_EMAIL_ACTION));

        if (settingsManager.getAppConfig().isIntercomEnabled())
        {
            options.add(new ProfileRow("Contact Us", TYPE_ROW_ITEM, CONTACT_US_ACTION));
        }

        options.add(new ProfileRow("Link Facebook account", TYPE_ROW_ITEM, LINK_FACEBOOK_ACTION));
        options.add(new ProfileRow("Notifications", TYPE_ROW_ITEM, NOTIFICATIONS_ACTION));

        options.add(new ProfileRow("LINKS", TYPE_HEADER_ITEM, NO_ACTION));

        // Adds one DYNAMIC_ACTION row per configured link, in config order, each keeping its URL
        // for the tap handler.
        List<CSAppConfig.ProfileLink> links = settingsManager.getAppConfig().getProfileLinks();
        for (int i = 0; i < links.size(); i++)
        {
            options.add(new ProfileRow(links.get(i).getTitle(), TYPE_ROW_ITEM, DYNAMIC_ACTION, links.get(i).getUrl()));
        }


        // A header with an empty title serves as a spacer before the closing rows.
        options.add(new ProfileRow("", TYPE_HEADER_ITEM, NO_ACTION));

        //Sets up the row for share, only if a sharing object is set
        if (sharingObject != null)
        {
            options.add(new ProfileRow(sharingObject.getDisplay(), TYPE_ROW_ITEM, SHARE_ACTION));
            options.add(new ProfileRow("", TYPE_HEADER_ITEM, NO_ACTION));
        }

        options.add(new ProfileRow("Logout", TYPE_ROW_ITEM, LOGOUT_ACTION));
    }

    /**
     * Stores the new object, then rebuilds the rows so the share row and its spacer appear or
     * disappear; passing null removes them. A full notifyDataSetChanged is used because every
     * position after the links can shift.
     */
    public void setSharingObject(CSSharing sharingObject)
    {
        this.sharingObject = sharingObject;
        makeOptions();
        notifyDataSetChanged();
    }

    public CSSharing getSharingObject()
    {
        return sharingObject;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View view;
        RecyclerView.ViewHolder viewHolder;

        // Only the header type gets the header layout; every other value falls through to the row
        // layout.
        if (viewType == TYPE_HEADER_ITEM)
        {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_profile_header, viewGroup, false);
            viewHolder = new ViewHolderHeader(view);
        }
        else
        {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_profile, viewGroup, false);
            viewHolder = new ViewHolderRow(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i)
    {
        // Both holder kinds show only the title, read at the same index that getItemViewType used.
        if (viewHolder instanceof ViewHolderRow)
        {
            ((ViewHolderRow)viewHolder).rowTitle.setText(options.get(i).getTitle());
        }
        else if (viewHolder instanceof ViewHolderHeader)
        {
            ((ViewHolderHeader)viewHolder).rowTitle.setText(options.get(i).getTitle());
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return options.get(position).getType();
    }

    @Override
    public int getItemCount()
    {
        return options.size();
    }

    class ViewHolderRow extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R2.id.row_title)
        TextView rowTitle;
        @BindView(R2.id.row_icon)
        ImageView rowImage;

        ViewHolderRow(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Uses the adapter's stored context, which the inner holder class can reach directly.
            CSFont.AVENIR_MEDIUM.apply(context, rowTitle);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            int position = this.getAdapterPosition();
            // No position while the list is being refreshed: the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Hands over the whole row object, so the receiver reads its action code and, for link
            // rows, its dynamic link.
            output.profileRowTapped(options.get(position));
        }
    }

    /**
     * Has no click listener, so header rows cannot be tapped.
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder
    {
        @BindView(R2.id.row_title)
        TextView rowTitle;

        ViewHolderHeader(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            CSFont.AVENIR_MEDIUM.apply(context, rowTitle);
        }
    }

    /**
     * One list entry: display title, view type, action code, and a URL only for link rows; the
     * three-argument constructor leaves the URL null.
     */
    class ProfileRow
    {
        private String title;
        private int type;
        private String dynamicLink;
        private int actionCode;

        ProfileRow(String title, int type, int actionCode)
        {
            this.title = title;
            this.type = type;
            this.actionCode = actionCode;
        }

        ProfileRow(String title, int type, int actionCode, String dynamicLink)
        {
            this.title = title;
            this.type = type;
            this.actionCode = actionCode;
            this.dynamicLink = dynamicLink;
        }

        private String getTitle()
        {
            return title;
        }

        private int getType()
        {
            return type;
        }

        public int getActionCode()
        {
            return actionCode;
        }

        public String getDynamicLink()
        {
            return dynamicLink;
        }
    }
}
