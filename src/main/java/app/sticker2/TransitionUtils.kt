package app.sticker2

import com.calmedor.core.transition.obj.GSSquareWireTransition
import com.calmedor.core.transition.obj.GSSqueezeTransition
import com.calmedor.core.transition.obj.GSSwapTransition
import com.calmedor.core.transition.obj.GSSwirlTransition
import com.calmedor.core.transition.obj.GSTransition
import com.calmedor.core.transition.obj.GSUndulatingBurnTransition
import com.calmedor.core.transition.obj.GSWaterDropTransition
import com.calmedor.core.transition.obj.GSWindTransition
import com.calmedor.core.transition.obj.GSWindowBlindTransition
import com.calmedor.core.transition.obj.GSWindowSliceTransition
import com.calmedor.core.transition.obj.GSWipeDownTransition
import com.calmedor.core.transition.obj.GSWipeLeftTransition
import com.calmedor.core.transition.obj.GSWipeRightTransition
import com.calmedor.core.transition.obj.GSWipeUpTransition
import com.calmedor.core.transition.obj.GSZoomCircleTransition
import com.calmedor.core.transition.obj.GsFadeColorTransitionCode

/**
 * The transitions of the current line by id: the id of a transition in
 * the assets/transitions json lists is its type code (GSTransition.transitionType). Ids above 100 name a
 * group of transitions that the editor cycles over the slides.
 */
object TransitionUtils {

    private val all: List<() -> GSTransition> = listOf(
        ::GsFadeColorTransitionCode, ::GSSquareWireTransition, ::GSSqueezeTransition, ::GSSwapTransition,
        ::GSSwirlTransition, ::GSUndulatingBurnTransition, ::GSWaterDropTransition, ::GSWindTransition,
        ::GSWindowBlindTransition, ::GSWindowSliceTransition, ::GSWipeDownTransition, ::GSWipeLeftTransition,
        ::GSWipeUpTransition, ::GSWipeRightTransition, ::GSZoomCircleTransition
    )

    /** 101: the wipes, 102: the window cuts, 103: the shape reveals. */
    private val groups = mapOf(
        101 to listOf(54, 55, 56, 57),
        102 to listOf(52, 53),
        103 to listOf(45, 50, 58)
    )

    /** The transition with this type code; an unknown id (-1 is "None") gives the plain cut. */
    @JvmStatic
    fun transitionById(id: Int): GSTransition = all.map { it() }.firstOrNull { it.transitionType == id } ?: GSTransition()

    @JvmStatic
    fun randomTransition(): GSTransition = all.random()()

    @JvmStatic
    fun getRandomGSTransition(): GSTransition = randomTransition()

    @JvmStatic
    fun transitionIdsOfGroup(groupId: Int): List<Int> = groups[groupId] ?: listOf(groupId)
}
