/*
 * Builds the emoji panel entirely in code: a vertical LinearLayout with an eight-column grid of
 * page 1 of the set above a backspace image. The system-emoji flag travels in the fragment
 * arguments and is read again on each onCreateView. The fragment keeps no listener fields. It
 * tests getActivity against the two interfaces when it wires the grid and again at each backspace
 * click.
 */
package com.zalrolio.module_chat.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.emojicon.emoji.Emojicon;

/**
 * The emoji panel: a grid of the emoji set and a backspace key. Taps go to the activity, which
 * implements EmojiconEvents.OnEmojiconClickedListener and EmojiconListener.
 */
public class EmojiconFragment extends Fragment {

    public interface EmojiconListener {
        void onEmojiconBackspaceClicked(View view);
    }

    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";

    /**
     * Keeping the flag in the arguments rather than a field lets it survive the framework
     * recreating the fragment through its no-argument constructor.
     */
    public static EmojiconFragment newInstance(boolean useSystemDefault) {
        EmojiconFragment fragment = new EmojiconFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments read as false.
        boolean useSystemDefault = getArguments() != null && getArguments().getBoolean(USE_SYSTEM_DEFAULT_KEY);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EmojiconGridView grid = new EmojiconGridView(getContext());
        grid.setId(R.id.emoji_grid);
        grid.setNumColumns(8);
        grid.setEmojicons(1, Emojicon.getEmojicons(1), useSystemDefault);
        // If the activity does not implement the interface, grid taps reach no listener from here.
        if (getActivity() instanceof EmojiconEvents.OnEmojiconClickedListener) {
            grid.setOnEmojiconClickedListener((EmojiconEvents.OnEmojiconClickedListener) getActivity());
        }
        // Height 0 with weight 1 lets the grid take all the space the backspace row leaves.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        ImageView backspace = new ImageView(getContext());
        backspace.setId(R.id.emoji_backspace);
        backspace.setImageResource(R.drawable.emoji_backspace);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An activity that implements both interfaces gets two callbacks per backspace
                // tap, the delete callback first.
                if (getActivity() instanceof EmojiconEvents.OnEmojiconClickedListener) {
                    ((EmojiconEvents.OnEmojiconClickedListener) getActivity()).onEmojiconDeleteClicked();
                }
                if (getActivity() instanceof EmojiconListener) {
                    ((EmojiconListener) getActivity()).onEmojiconBackspaceClicked(v);
                }
            }
        });
        root.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
