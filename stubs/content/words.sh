#!/bin/sh
# Makes the app's placeholders for controls that show a picture and no text (kept in git), as make.sh makes
# its own: a solid shape from ImageMagick's convert, here with the control's word across it. One file a meaning.
set -e
cd "$(dirname "$0")/../../src/main/res/drawable"
# word NAME COLOUR WORD [WxH] [TEXT COLOUR]: a rounded box (48x24 dp unless given) with the word in white;
# the word is 11 pt, or 9 pt where 11 would not fit.
font="-font DejaVu-Sans-Condensed-Bold"
word() {
  s=${4:-48x24}; w=${s%x*}; h=${s#*x}
  pt=11; [ "$(convert $font -pointsize 11 label:"$3" -format %w info:)" -le $((w - 4)) ] || pt=9
  convert -size "$s" xc:none +antialias -fill "$2" -draw "roundrectangle 0,0 $((w - 1)),$((h - 1)) 5,5" -antialias \
    -fill "${5:-white}" $font -pointsize $pt -gravity center -annotate +0+0 "$3" -strip "PNG8:$1.png"
}
# Leaving a screen or a panel, and clearing a field or a choice.
for m in back:Back close:Close cancel:Cancel home:Home clear:Clear; do word "ic_${m%:*}" "#616161" "${m#*:}"; done
# Keeping a change.
for m in done:Done save:Save apply:Apply; do word "ic_${m%:*}" "#2E7D32" "${m#*:}"; done
word ic_apply_all "#2E7D32" "Apply all" 56x24
# Playing (ic_play_pause and the seek bars' play and pause name these two).
word ic_play_video "#43A047" Play
word ic_pause_video "#E65100" Pause
# Moving in the video: seek, and the cut range's start or end by a second.
word ic_rewind "#1565C0" Rewind
word ic_forward "#1565C0" Forward 56x24
word ic_minus_1s "#1565C0" "−1 s" 40x40
word ic_plus_1s "#1565C0" "+1 s" 40x40
# Tools and menus.
for m in zoom:Zoom search:Search edit:Edit change:Change sort:Sort more:More reset:Reset share:Share; do
  word "ic_${m%:*}" "#7B3FE4" "${m#*:}"
done
word ic_settings "#7B3FE4" Settings 56x24
word ic_rotate_90 "#7B3FE4" "Rotate 90°" 68x24
word ic_add_sticker "#7B3FE4" Add
word ic_custom_sticker "#6D4C41" Custom
word ic_shuffle_transition "#FDD835" Shuffle 48x24 black
word ic_none "#616161" None
# Taking away: a file or a sticker, or a photo from the picked ones.
word ic_delete_circle "#C62828" Delete
word ic_remove "#C62828" Remove 44x18
# The text panel's align and style toggles; their background (ic_holder_state) shows the selection.
for m in left:Left center:Center right:Right bold:Bold italic:Italic underline:Underline; do
  word "ic_text_${m%:*}" "#EEEEEE" "${m#*:}" 48x24 black
done
# The text panel's spacing bars: line spacing and letter spacing.
word ic_line_spacing "#EEEEEE" "Lines" 48x24 black
word ic_letter_spacing "#EEEEEE" "Letters" 48x24 black
# The export screen's share squares.
word ic_facebook "#1877F2" Facebook 48x48
word ic_instagram "#C13584" Instagram 48x48
word ic_youtube "#D50000" YouTube 48x48
word ic_tiktok "#000000" TikTok 48x48
# Sticker packs' tiles in the sticker picker (assets/stickers/thumb/S_<n>.png): the bundled emoji set, then packs.
n=0
while [ $n -le 18 ]; do
  name=$([ $n = 0 ] && echo Emoji || echo "Pack $n")
  word ../../assets/stickers/thumb/S_$n "hsl($((n * 360 / 19)),75%,70%)" "$name" 48x48 black
  n=$((n + 1))
done
