package com.solrito.commentsoldkit.modules.product;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.solrito.commentsoldkit.views.CSButton;

// SKELETON: a later issue gives this its behaviour.
public class ProductFragment extends Fragment {
    TextView productNameTextView;
    TextView productPriceTextView;
    TextView productDescriptionTextView;
    CSButton addItemButton;
    Button sizeSelectButton;
    Button colorSelectButton;
    View spacer;

    void addItemPressed() {
    }

    void sizeButtonPressed() {
    }

    void colorButtonPressed() {
    }
}
