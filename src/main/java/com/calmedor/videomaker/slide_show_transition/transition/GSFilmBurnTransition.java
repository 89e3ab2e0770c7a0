/*
 * Defines a transition by giving GSTransition the film_burn raw resource and label "FilmBurn".
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import com.calmedor.videomaker.R;

public class GSFilmBurnTransition extends GSTransition {
    public GSFilmBurnTransition() {
        super(R.raw.film_burn, "FilmBurn");
    }
}
