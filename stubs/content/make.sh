#!/bin/sh
# Makes the placeholder files that stubs/contentserver/ContentServer serves (run from this folder; the
# results are kept in git): solid shapes from ImageMagick's convert, sine tones from ffmpeg, archives from zip.
# A file's path here is the path of the address the app asks for, with the host left out.
set -e
cd "$(dirname "$0")"
shape() { convert -size "$1" xc:none +antialias -fill "$2" -draw "$3" "PNG8:$4"; }

# Online music (music.example/music/ and the default list under raw.githubusercontent.com): 2 s tones.
mkdir -p music sample-dev/video-maker-music/master/music
ffmpeg -v error -y -f lavfi -i "sine=frequency=440:duration=2" -ac 1 -ar 22050 -b:a 32k music/Piano.mp3
ffmpeg -v error -y -f lavfi -i "sine=frequency=660:duration=2" -ac 1 -ar 22050 -b:a 32k music/Guitar.mp3
cp music/Piano.mp3 music/Guitar.mp3 sample-dev/video-maker-music/master/music/

# Sticker packs S_1..S_18: S_<n>.zip holds S_<n>/s_1.png..s_<count>.png, one coloured circle each.
mkdir -p sample-dev/video-maker-music/master/sticker
tmp=$(mktemp -d)
n=1
for count in 34 30 20 30 27 23 22 44 24 28 24 60 36 40 28 31 36 30; do
  mkdir -p "$tmp/S_$n"
  hue=$(( n * 20 ))
  i=1
  while [ $i -le "$count" ]; do
    shape 64x64 "hsl($hue,80%,50%)" "circle 32,32 32,$(( 4 + i % 20 ))" "$tmp/S_$n/s_$i.png"
    i=$(( i + 1 ))
  done
  (cd "$tmp" && zip -qrXD - "S_$n") > "sample-dev/video-maker-music/master/sticker/S_$n.zip"
  n=$(( n + 1 ))
done
rm -rf "$tmp"
# The sticker thumbnails are read out of the same archives (example-owner/.../sticker/S_<n>/s_<i>.png).
mkdir -p example-owner/example-repo/master
ln -sfn ../../../sample-dev/video-maker-music/master/sticker example-owner/example-repo/master/sticker

# Effect images: previews (assets.example/effect-gif/main/<Category>/<Category>_<n>.png|gif) and the
# downloads (raw.githubusercontent.com/example-dev/effect-gif/main/<category>/<category>_<n>.gif|zip);
# a "static" zip holds one picture per aspect ratio, named as ExportVM reads it (1_1.png ...).
for c in Static Snow Love; do
  l=$(echo "$c" | tr A-Z a-z)
  mkdir -p "effect-gif/main/$c" "example-dev/effect-gif/main/$l"
  for n in 1 2; do
    if [ "$c" = Static ]; then
      shape 100x100 "#3A7BD5" "rectangle 10,10 $(( 40 * n + 10 )),90" "effect-gif/main/$c/${c}_$n.png"
      tmp=$(mktemp -d)
      for r in 1x1 16x9 9x16 4x3 3x4; do
        w=${r%x*}; h=${r#*x}
        shape "$(( w * 20 ))x$(( h * 20 ))" "#3A7BD5" "rectangle 0,0 $(( w * 10 * n / 2 )),$(( h * 20 ))" "$tmp/${w}_$h.png"
      done
      (cd "$tmp" && zip -qX - ./*.png) > "example-dev/effect-gif/main/$l/${l}_$n.zip"
      rm -rf "$tmp"
    else
      color=$([ "$c" = Snow ] && echo white || echo "#E0245E")
      convert -delay 20 -size 100x100 xc:"#202020" -fill "$color" -draw "circle 50,$(( 20 * n )) 50,$(( 20 * n + 10 ))" \
        xc:"#202020" -fill "$color" -draw "circle 50,$(( 20 * n + 40 )) 50,$(( 20 * n + 50 ))" -loop 0 "effect-gif/main/$c/${c}_$n.gif"
      cp "effect-gif/main/$c/${c}_$n.gif" "example-dev/effect-gif/main/$l/${l}_$n.gif"
    fi
  done
done

# Frames of the frame service (service.example/api/photo-sticker/): media/frames/<category>/ holds logo.png
# and, per frame, <id>.png (its thumbnail) and <id>.zip (its pieces). The server lists them. The editor lays a
# frame out on a 2000x2000 parent and moves each piece to the anchor its file name names
# (CollagePuzzlePiece.layout), so the pieces are named after anchors and sized in those units: frame 1 of a
# category is two 250x2000 bands at the left and right edges, frame 2 two 2000x250 bands at the top and bottom.
for cat in 1 2; do
  d=api/photo-sticker/media/frames/$cat
  mkdir -p "$d"
  shape 64x64 "hsl($(( cat * 120 )),70%,45%)" "rectangle 8,8 56,56" "$d/logo.png"
  for f in 1 2; do
    id=$(( cat * 100 + f ))
    color="hsl($(( cat * 120 + f * 60 - 60 )),70%,45%)"
    if [ $f = 1 ]; then
      a=LEFT; b=RIGHT; size=250x2000; thumb="rectangle 0,0 12,99 rectangle 87,0 99,99"
    else
      a=TOP; b=BOTTOM; size=2000x250; thumb="rectangle 0,0 99,12 rectangle 0,87 99,99"
    fi
    tmp=$(mktemp -d)
    for side in $a $b; do
      shape $size "$color" "rectangle 0,0 1999,1999" "$tmp/POSITION_CENTER_$side.png"
    done
    shape 100x100 "$color" "$thumb" "$d/$id.png"
    (cd "$tmp" && zip -qX - "POSITION_CENTER_$a.png" "POSITION_CENTER_$b.png") > "$d/$id.zip"
    rm -rf "$tmp"
  done
done
