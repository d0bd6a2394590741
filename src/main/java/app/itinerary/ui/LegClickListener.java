/*
 * Click handler bound to one leg row. It captures the host view, the leg's position and the leg at
 * construction, and on each click asks the host to toggle that leg's instructions.
 */
package app.itinerary.ui;

import android.view.View;

import com.cytadex.itinerary.model.leg.Leg;

public final class LegClickListener implements View.OnClickListener {

    public final AbstractFenteTixLegView host;

    public final int position;

    public final Leg leg;

    public LegClickListener(AbstractFenteTixLegView host, int position, Leg leg) {
        this.host = host;
        this.position = position;
        this.leg = leg;
    }

    @Override
    public void onClick(View v) {
        this.host.toggleInstructions(this.position, this.leg);
    }
}
