#!/usr/bin/env python3
"""Stand-in art and sound: writes the placeholder PNGs (res/drawable-nodpi) and tones (res/raw)
that stand in for the app's images and voice clips. Plain solid shapes, values written on them
in a tiny built-in 5x7 font; one short sine tone per clip. Python 3 stdlib only.
Run from the project root: python3 tools/make_placeholders.py"""
import math, os, struct, zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')
S = 48  # every image is S x S

# 5x7 glyphs: seven rows of five bits, as hex pairs.
FONT = dict(g.split('=') for g in (
    '0=0E11131519110E 1=040C040404040E 2=0E11010204081F 3=1F02040201110E 4=02060A121F0202 '
    '5=1F101E0101110E 6=0608101E11110E 7=1F010204080808 8=0E11110E11110E 9=0E11110F01020C '
    'A=0E11111F111111 B=1E11111E11111E C=0E11101010110E D=1C12111111121C E=1F10101E10101F '
    'F=1F10101E101010 G=0E11101711110F H=1111111F111111 I=0E04040404040E J=0702020202120C '
    'K=11121418141211 L=1010101010101F M=111B1515111111 N=11111915131111 O=0E11111111110E '
    'P=1E11111E101010 R=1E11111E141211 S=0F10100E01011E T=1F040404040404 U=1111111111110E '
    'V=11111111110A04 W=1111111515150A X=11110A040A1111 Y=1111110A040404 Z=1F01020408101F '
    ':=000C0C000C0C00 ?=0E110102040004 >=08040201020408 <=02040810080402 ^=040A1100000000 '
    '+=0004041F040400 -=0000001F000000 *=1F1F1F1F1F1F1F').split())


def glyph(c):
    rows = [int(FONT[c][i:i + 2], 16) for i in range(0, 14, 2)]
    cols = [x for x in range(5) if any(r >> (4 - x) & 1 for r in rows)]
    return rows, (cols[0], cols[-1]) if cols else (0, 2)


def draw_text(px, text, ink):
    gs = [glyph(c) for c in text]
    w1 = sum(b - a + 1 for _, (a, b) in gs) + len(gs) - 1
    k = max(1, min((S - 6) // w1, S // 2 // 7))
    x0, y0 = (S - w1 * k) // 2, (S - 7 * k) // 2
    for rows, (a, b) in gs:
        for y, r in enumerate(rows):
            for x in range(a, b + 1):
                if r >> (4 - x) & 1:
                    for dy in range(k):
                        for dx in range(k):
                            px[y0 + y * k + dy][x0 + (x - a) * k + dx] = ink
        x0 += (b - a + 2) * k


def inside(shape, x, y):
    c, r = S / 2 - 0.5, S / 2 - 1
    d = math.hypot(x - c, y - c)
    edge = max(abs(x - c), abs(y - c))
    return {'circle': d <= r, 'ring': r - 3 <= d <= r,
            'square': edge <= r and math.hypot(max(abs(x - c) - r + 6, 0), max(abs(y - c) - r + 6, 0)) <= 6,
            'frame': r - 3 <= edge <= r}[shape]


def png(name, shape, fill, text='', ink=(255, 255, 255), dot=False):
    """Palette PNG: 0 transparent, 1 fill, 2 ink, 3 badge dot."""
    px = [[1 if inside(shape, x, y) else 0 for x in range(S)] for y in range(S)]
    if text:
        draw_text(px, text, 2)
    if dot:
        for y in range(12):
            for x in range(S - 12, S):
                if math.hypot(x - (S - 6.5), y - 5.5) <= 5.5:
                    px[y][x] = 3
    pal = [(0, 0, 0), fill, ink, (229, 57, 53)]
    raw = b''.join(b'\0' + bytes(r) for r in px)
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', S, S, 8, 3, 0, 0, 0))
            + chunk(b'PLTE', bytes(v for c in pal for v in c)) + chunk(b'tRNS', b'\0')
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
    open(os.path.join(RES, 'drawable-nodpi', name + '.png'), 'wb').write(data)


def wav(name, freq, secs=0.1, rate=8000):
    n = int(rate * secs)
    pcm = bytes(int(128 + 60 * math.sin(2 * math.pi * freq * i / rate)) for i in range(n))
    hdr = (b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8)
           + b'data' + struct.pack('<I', n))
    open(os.path.join(RES, 'raw', name + '.wav'), 'wb').write(hdr + pcm)


RED, BLUE, GREEN = (211, 47, 47), (21, 101, 192), (46, 125, 50)
WHITE, DARK, GREY = (255, 255, 255), (33, 33, 33), (200, 200, 200)
REDS = {1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46}
BLUES = {3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48}

os.makedirs(os.path.join(RES, 'drawable-nodpi'), exist_ok=True)
os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)

# Balls in their Mark Six colour; grey (not drawn) and white-on-transparent (notification) variants.
for n in range(1, 50):
    colour = RED if n in REDS else BLUE if n in BLUES else GREEN
    png('ball_%d' % n, 'circle', colour, str(n))
    png('nf_ball_%d' % n, 'circle', colour, str(n))
    png('grey_%d' % n, 'circle', GREY, str(n), (66, 66, 66))
    png('write_%d' % n, 'ring', WHITE, str(n), WHITE)
png('red_kong', 'ring', RED)
# Taiwan tails 00-99, and the empty one.
for n in range(100):
    png('tw_%02d' % n, 'square', (0, 131, 143), '%02d' % n)
png('kong', 'frame', (0, 131, 143))
# Zodiac, traditional (name) and simplified (name_j) sets, and the fallback.
ZODIAC = 'shu RAT,niu OX,hu TGR,tuu RBT,chinese_long DRG,she SNK,ma HRS,yang GOT,hou MKY,ji RST,quan DOG,zhu PIG'
for i, item in enumerate(ZODIAC.split(',')):
    name, label = item.split()
    png(name, 'circle', (249, 168, 37), label, DARK)
    png(('tu' if name == 'tuu' else 'long' if name == 'chinese_long' else name) + '_j',
        'circle', (255, 213, 79), label, DARK)
png('shengxiao', 'ring', (158, 158, 158), '?', DARK)
# Five elements (metal, wood, water, fire, earth) and the fallback.
for name, label, colour, ink in (('jin1', 'JIN', (251, 192, 45), DARK), ('mu1', 'MU', GREEN, WHITE),
                                 ('shui1', 'SHUI', BLUE, WHITE), ('huo1', 'HUO', (229, 57, 53), WHITE),
                                 ('tu1', 'TU', (109, 76, 65), WHITE)):
    png(name, 'square', colour, label, ink)
png('wuxing', 'frame', (158, 158, 158), '?', DARK)
# Countdown frames: jz_1..jz_10 mark 5:00 .. 0:10 before the draw; jz_11 is the last drawing frame.
for i, label in enumerate('5:00 4:00 3:00 2:00 1:00 0:50 0:40 0:30 0:20 0:10 0:00'.split()):
    png('jz_%d' % (i + 1), 'square', (255, 179, 0), label, DARK)
# Icons.
ICONS = ('keyboard1 ^,keyboard2 V,up ^,play >,stop *,help ?,right_arrow >,down_arrow V,'
         'ic_expand_more_vect V,ic_fullscreen <>,ic_fullscreen_exit ><,calendar_letter CAL,order_no 123,'
         'insert_interval +-,update UPD,update2 UPD,baseline_double_arrow_black_48 >>,share SHR')
for item in ICONS.split(','):
    name, label = item.split()
    png(name, 'circle', (84, 110, 122), label, dot=name == 'update2')
# The util tab, off and selected (main_menu_util_button_select picks one by state).
png('main_menu_utilbutton_off', 'circle', (84, 110, 122), 'UTIL')
png('main_menu_utilbutton_on', 'circle', (255, 143, 0), 'UTIL', DARK)
png('jiaozhuzhong', 'square', RED, 'DRW')
png('jiaozhuzhongjianti', 'square', RED, 'DRW')
png('app_icon', 'square', (198, 40, 40), 'M6')
png('app_logo', 'ring', WHITE, 'M6', WHITE)
png('ic_check_box_blank_24dp', 'frame', (117, 117, 117))
png('checkbox_marked_outline', 'frame', (117, 117, 117), 'V', DARK)
png('baseline_crop_din_black_48', 'frame', DARK)
png('cross_mark', 'circle', RED, 'X')
png('not_win', 'circle', (158, 158, 158), 'X', DARK)
png('piece_of_paper_with_tick', 'circle', GREEN, 'OK')

# Tones: one pitch per voice set and part.
VOICE = {'gd': 400, 'pt': 500, 'mn': 640}
PART = {'result': 1.0, 'ball': 1.25, 'day': 1.5, 'month': 1.75, 'year': 2.0, 'next_draw': 0.75,
        'order': 0.75, 'small2big': 0.75, 'special': 0.75}
for v, f in VOICE.items():
    for part, m in PART.items():
        names = {'ball': ['ball_%d' % n for n in range(1, 50)], 'day': ['day_%02d' % n for n in range(1, 32)],
                 'month': ['month_%02d' % n for n in range(1, 13)],
                 'year': ['year_digit_%d' % n for n in range(10)]}.get(part, [part])
        for n in names:
            wav(v + '_' + n, f * m)
