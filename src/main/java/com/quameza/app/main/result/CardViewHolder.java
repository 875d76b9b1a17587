/*
 * Holds the icon, text, card and ad-container views for one card row, found once when the holder
 * is built.
 */
package com.quameza.app.main.result;

import app.core.BaseViewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public class CardViewHolder extends BaseViewHolder {
    public ImageView ivIcon;
    public FrameLayout flIconContainer;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvExecute;
    public CardView mCardView;
    public ConstraintLayout mConstraintLayout;
    public FrameLayout mFrameLayout;

    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife.bind fills these fields through CardViewHolder_ViewBinding, so a new view
        // field also needs a lookup and a null line there.
        ButterKnife.bind(this, itemView);
    }
}
