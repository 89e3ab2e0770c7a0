package app.videoedit.ui

/**
 * Observer of the music tool's trimRange: (ms played from the range start, range length). The seek
 * bar's playing mark follows it.
 */
class TrimRangeCallback(val fragment: MusicEditVolume) : Function1<Pair<Long, Long>, Unit> {
    override fun invoke(range: Pair<Long, Long>) {
        val bar = fragment.binding?.musicSeekBar ?: return
        bar.setCurrentTime(bar.leftTimeMs + range.first)
    }
}
