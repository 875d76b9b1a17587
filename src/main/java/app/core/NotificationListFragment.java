/*
 * Keeps the posted notifications in one list that backs the RecyclerView adapter directly. The
 * presenter from ServiceLocator fills it through the NotificationView callbacks: a whole list, or
 * one notification added or removed. Clearing one notification or all of them asks the presenter
 * to cancel, then changes the local list at once. On each resume the fragment checks
 * notification-listener access, shows or hides the permission panel, and tells the presenter it is
 * shown only when access is granted. The fragment is registered as a listener in onViewCreated and
 * unregistered in onDestroyView.
 */
package app.core;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xtools.clean.mmmaster.lite.R;

import core.PermissionFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification cleaner: the posted notifications, newest first, each with its own clear
 * button, and a clear-all button. Without notification access it offers the listener settings.
 */
public class NotificationListFragment extends BaseFragment implements NotificationView {
    public NotificationContract presenter;
    public RecyclerView recyclerView;
    public TextView tvClearAll;
    public TextView tvEmpty;
    public View permissionView;
    /**
     * Read by position in the adapter. New entries are inserted at index 0, which keeps the newest
     * first.
     */
    public final List<StatusBarNotification> notifications = new ArrayList<>();
    public final NotificationAdapter adapter = new NotificationAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvClearAll = view.findViewById(R.id.tv_clear_all);
        tvEmpty = view.findViewById(R.id.tv_empty);
        permissionView = view.findViewById(R.id.ll_permission);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        tvClearAll.setOnClickListener(v -> clearAll());
        view.findViewById(R.id.tv_open_permission).setOnClickListener(v -> {
            // NotificationManagerService logs the grant when it next connects.
            PermissionFlags.notificationAccessPending = true;
            presenter.openNotificationSettings(requireActivity());
        });
        presenter = ServiceLocator.getInstance().get(NotificationContract.class);
        // From here until onDestroyView, presenter callbacks reach this fragment.
        presenter.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Access counts as granted when this app's package is among the enabled
        // notification-listener packages.
        boolean granted = NotificationManagerCompat.getEnabledListenerPackages(requireContext())
                .contains(requireContext().getPackageName());
        permissionView.setVisibility(granted ? View.GONE : View.VISIBLE);
        if (granted) {
            // Without access the list is still redrawn from what it holds, but the presenter is
            // not told.
            presenter.onShow();
        }
        updateViews();
    }

    @Override
    public void onDestroyView() {
        // The presenter is null only if onViewCreated never ran.
        if (presenter != null) {
            presenter.removeListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onNotificationsLoaded(List<StatusBarNotification> list) {
        // Replaces the whole list, keeping the order the presenter gives.
        notifications.clear();
        notifications.addAll(list);
        updateViews();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, boolean isNew) {
        // Any entry with the same key is dropped first, so a repost replaces rather than
        // duplicates. For example, key K posted twice with isNew true leaves one K at the top.
        // With isNew false the entry is only removed.
        removeByKey(sbn.getKey());
        if (isNew) {
            notifications.add(0, sbn);
        }
        updateViews();
    }

    public void clearNotification(StatusBarNotification sbn) {
        presenter.cancelNotification(sbn.getKey());
        // The local list is cleared without waiting for the presenter. If a removal callback
        // follows, removeByKey finds nothing and changes nothing.
        removeByKey(sbn.getKey());
        updateViews();
    }

    public void clearAll() {
        presenter.cancelAll();
        notifications.clear();
        updateViews();
    }

    private void removeByKey(String key) {
        // Walking backward lets entries be removed without skipping the next index, and every
        // entry with the key is removed.
        for (int i = notifications.size() - 1; i >= 0; i--) {
            if (notifications.get(i).getKey().equals(key)) {
                notifications.remove(i);
            }
        }
    }

    private void updateViews() {
        // Before onViewCreated the views do not exist, so callbacks then only change the list.
        if (recyclerView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        boolean empty = notifications.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Clear-all is disabled while the list is empty.
        tvClearAll.setEnabled(!empty);
    }

    /** One row per notification: the posting app's icon, the title and text, a clear button. */
    public class NotificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            StatusBarNotification sbn = notifications.get(position);
            View item = holder.itemView;
            Bundle extras = sbn.getNotification().extras;
            ((TextView) item.findViewById(R.id.tv_title)).setText(extras.getCharSequence(Notification.EXTRA_TITLE));
            ((TextView) item.findViewById(R.id.tv_content)).setText(extras.getCharSequence(Notification.EXTRA_TEXT));
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageDrawable(loadIcon(sbn.getPackageName()));
            // The listener captures the notification bound at this position, so the click clears
            // that notification.
            item.findViewById(R.id.tv_clear).setOnClickListener(v -> clearNotification(sbn));
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        /**
         * A posting app that is no longer installed gets no icon (null).
         */
        private Drawable loadIcon(String packageName) {
            try {
                return requireContext().getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
