package melrerex;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Custom OnCheckedChangeListener that stores the checked id as the view's tag and enables the view.
 */
public final class RadioTagListener implements RadioGroup.OnCheckedChangeListener {

    public final View view;

    public RadioTagListener(View view) {
        this.view = view;
    }

    /**
     * The tag becomes the checked id as an Integer, which is -1 when the selection is cleared. The
     * view is only ever enabled here.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        view.setTag(checkedId);
        view.setEnabled(true);
    }
}
