#!/usr/bin/env python3
"""Writes the game's data files into ../src/main/assets (standard library only).

Run: python3 make_assets.py
Only files the engine reads are written; each writer cites its reader (paths under
001_MidaDex/src/main/java). All integers are big-endian and a string is an int16 byte length + UTF-8
(MidaDex/io/HLFile.java:285-370). Art is a placeholder, one solid shape per image; sounds are silent.
Only plain names are written: HLFile tries hd/<name> first and falls back to <name> (HLFile.java:448).
"""
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')


class W:
    """Big-endian byte writer matching HLFile's readers."""

    def __init__(self):
        self.b = bytearray()

    def i8(self, v): self.b += struct.pack('>b', v)
    def u8(self, v): self.b += struct.pack('>B', v)
    def i16(self, v): self.b += struct.pack('>h', v)
    def u16(self, v): self.b += struct.pack('>H', v)
    def i32(self, v): self.b += struct.pack('>i', v)
    def argb(self, c): self.b += struct.pack('>I', c)

    def s(self, text):
        data = text.encode('utf-8')
        self.i16(len(data))
        self.b += data


FILES = {}                               # name -> bytes, written out by main()


def save(name, data):
    FILES[name] = bytes(data)


# ---------------------------------------------------------------------------------------------
# PNG images, RGBA (decoded by BitmapFactory, opengl/HLTexture.java:157)

class Canvas:
    def __init__(self, w, h, rgba=(0, 0, 0, 0)):
        self.w, self.h = w, h
        self.px = bytearray(bytes(rgba) * (w * h))

    def rect(self, x, y, w, h, rgba):
        row = bytes(rgba) * w
        for yy in range(max(y, 0), min(y + h, self.h)):
            o = (yy * self.w + x) * 4
            self.px[o:o + w * 4] = row

    def ellipse(self, rgba):
        cx, cy = self.w / 2, self.h / 2
        for yy in range(self.h):
            for xx in range(self.w):
                if ((xx + 0.5 - cx) / cx) ** 2 + ((yy + 0.5 - cy) / cy) ** 2 <= 1:
                    self.px[(yy * self.w + xx) * 4:(yy * self.w + xx) * 4 + 4] = bytes(rgba)

    def blit(self, src, x, y):
        for yy in range(src.h):
            o = ((y + yy) * self.w + x) * 4
            self.px[o:o + src.w * 4] = src.px[yy * src.w * 4:(yy + 1) * src.w * 4]

    def png(self):
        raw = b''.join(b'\0' + bytes(self.px[y * self.w * 4:(y + 1) * self.w * 4]) for y in range(self.h))

        def chunk(tag, data):
            return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data))
        return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', self.w, self.h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def box_img(w, h, rgb, a=255):
    c = Canvas(w, h)
    c.rect(0, 0, w, h, rgb + (a,))
    return c


def disc_img(w, h, rgb, a=255):
    c = Canvas(w, h)
    c.ellipse(rgb + (a,))
    return c


# 3x5 digits for the image-string glyphs; ':' and '/' as separators, ';' a person (home count).
FONT = {'0': '111101101101111', '1': '010110010010111', '2': '111001111100111', '3': '111001111001111',
        '4': '101101111001001', '5': '111100111001111', '6': '111100111101111', '7': '111001001010010',
        '8': '111101111101111', '9': '111101111001111', ':': '000010000010000', '/': '001001010100100',
        ';': '010111010101101'}


def draw_char(c, ch, x0, y0, scale, rgba):
    for i, bit in enumerate(FONT[ch]):
        if bit == '1':
            c.rect(x0 + (i % 3) * scale, y0 + (i // 3) * scale, scale, scale, rgba)


def glyph_img(ch):
    """8x12: a white 6x10 character with a black outline, readable on any ground."""
    c = Canvas(8, 12)
    for dx in (0, 1, 2):
        for dy in (0, 1, 2):
            draw_char(c, ch, dx, dy, 2, (0, 0, 0, 255))
    draw_char(c, ch, 1, 1, 2, (255, 255, 255, 255))
    return c


# ---------------------------------------------------------------------------------------------
# Atlas packs (MidaDex/base/HLImageManager.java:75 -> textureAtals/HLImagePack.java:22):
# pak<n>_inf.dat = int16 atlas count, (int16 w, int16 h) per atlas, int16 image count, then per image
# int16 atlas, int8 transparent (1), int16 x, y, w, h (HLTextureAtalsConfig.java:18-54); image i is
# index i of package n. UV = rect / atlas size (HLImageConfig.java Init), so pak<n>_tex<k>.png has
# exactly that power-of-two size (opengl/HLTexture.java:81-137 pads anything else).

def pow2(n):
    p = 1
    while p < n:
        p *= 2
    return p


def write_pack(pak, named, width):
    """Shelf-packs the images (2 px apart) into one atlas; returns {name: (pak, index)}."""
    order = sorted(named, key=lambda n: -named[n].h)
    x = y = row_h = 0
    place = {}
    for n in order:
        im = named[n]
        if x + im.w > width:
            x, y, row_h = 0, y + row_h + 2, 0
        place[n] = (x, y)
        x += im.w + 2
        row_h = max(row_h, im.h)
    tex = Canvas(width, pow2(y + row_h))
    w = W()
    w.i16(1)                      # atlas count
    w.i16(tex.w)
    w.i16(tex.h)
    w.i16(len(named))             # images, in the caller's order: index = position
    refs = {}
    for i, n in enumerate(named):
        im, (px, py) = named[n], place[n]
        tex.blit(im, px, py)
        w.i16(0)                  # atlas index
        w.i8(1)                   # transparent
        for v in (px, py, im.w, im.h):
            w.i16(v)
        refs[n] = (pak, i)
    save('pak%d_inf.dat' % pak, w.b)
    save('pak%d_tex0.png' % pak, tex.png())
    return refs


# pak 0: the glyphs of the UI image strings (HLUIControlText, JKMain.ShowTipValue) and of the digit
# sprites. Index = glyph value: '0'..'9' are 0..9, then ':' 10, ';' 11 (person), '/' 12.
GLYPHS = '0123456789:;/'
G = write_pack(0, {ch: glyph_img(ch) for ch in GLYPHS}, 64)


def glyph(ch):
    return G[ch]


# pak 1: sprite art. Colour families: monsters green, guns blue, effects yellow/orange/white,
# buildings brown, scenery dark olive/grey, coins gold/silver, bombs dark, icons per use.
MONSTERS = {  # seed: (w, h, rgb)
    44: (12, 14, (120, 200, 80)), 45: (14, 16, (150, 215, 120)), 46: (18, 26, (90, 160, 70)),
    47: (16, 16, (45, 45, 45)), 48: (32, 20, (70, 60, 60)), 49: (16, 28, (175, 205, 90)),
    50: (22, 14, (80, 120, 60)), 51: (18, 26, (110, 140, 50)), 52: (18, 26, (135, 165, 60)),
    53: (20, 12, (100, 120, 40)), 54: (20, 30, (60, 140, 100)), 55: (22, 30, (70, 130, 125)),
    56: (28, 32, (200, 230, 200)), 57: (30, 38, (50, 110, 50)), 58: (18, 24, (120, 180, 160)),
    59: (20, 22, (120, 185, 165)), 60: (22, 24, (160, 190, 120)), 61: (28, 20, (165, 195, 125))}
GUNS = {  # seed: (w, h, rgb) of the barrel, drawn pointing along +x from the pivot
    6: (34, 8, (60, 90, 200)), 7: (38, 12, (40, 70, 170)), 8: (28, 14, (70, 120, 190)),
    9: (32, 12, (110, 90, 210)), 10: (42, 10, (60, 200, 230))}
ICONS = ['net', 'msl', 'mg', 'gren']
ICON_RGB = {'net': (110, 90, 210), 'msl': (40, 70, 170), 'mg': (60, 90, 200), 'gren': (70, 120, 190)}
BUILDINGS = {1: (140, 70), 2: (160, 80), 3: (180, 90), 4: (200, 100), 5: (220, 110)}
ITEMS = [(20, 18, (120, 90, 50)), (14, 20, (90, 70, 60)), (24, 16, (110, 110, 100)),
         (36, 18, (100, 60, 50)), (24, 36, (50, 90, 40))]   # crate, barrel, rock, wreck, tree

art = {'title_a': box_img(260, 60, (255, 200, 40)), 'title_b': box_img(260, 60, (255, 240, 150)),
       'flash': disc_img(10, 10, (255, 240, 120)), 'base': box_img(56, 20, (120, 120, 130)),
       'gauge': box_img(46, 6, (80, 220, 255)), 'glow_a': disc_img(28, 28, (255, 230, 80), 180),
       'glow_b': disc_img(28, 28, (255, 160, 40), 180), 'locked': box_img(16, 16, (90, 90, 90)),
       'shadow': disc_img(22, 8, (0, 0, 0), 110), 'shadow_sel': disc_img(24, 10, (255, 220, 0), 180),
       'debris': box_img(6, 6, (160, 130, 100)), 'spark': disc_img(16, 16, (255, 150, 40)),
       'netburst': disc_img(40, 40, (180, 120, 255), 200), 'particle': disc_img(24, 24, (120, 240, 255)),
       'charge': disc_img(24, 24, (210, 250, 255)), 'star': disc_img(12, 12, (255, 255, 120)),
       'star_net': disc_img(12, 12, (220, 200, 255)), 'shock': disc_img(40, 40, (255, 120, 40), 160),
       'puff': disc_img(20, 20, (120, 230, 120)), 'double': disc_img(60, 60, (255, 200, 0)),
       'levelup': box_img(120, 40, (255, 255, 200)), 'wave': box_img(200, 40, (255, 80, 200)),
       'arrow': box_img(20, 12, (255, 255, 255)), 'bullet1': box_img(10, 4, (255, 230, 80)),
       'bullet2': box_img(14, 6, (255, 120, 40)), 'bullet3': disc_img(8, 8, (220, 80, 40)),
       'bullet4': disc_img(10, 10, (170, 110, 255)), 'gold': disc_img(10, 10, (255, 200, 40)),
       'silver': disc_img(8, 8, (200, 200, 210)), 'ray': box_img(400, 8, (180, 250, 255)),
       'ready': box_img(12, 12, (255, 210, 0)), 'food': disc_img(10, 10, (90, 200, 90)),
       'hungry': box_img(12, 12, (230, 50, 50)), 'bar_bg': box_img(34, 8, (40, 40, 40)),
       'bar_seg': box_img(5, 4, (90, 220, 90)), 'box': box_img(22, 18, (160, 110, 50)),
       'box_open': box_img(24, 14, (220, 170, 90)), 'grass': box_img(12, 8, (60, 110, 40)),
       'light': disc_img(80, 50, (255, 240, 180), 70)}
for s, (w_, h_, rgb) in MONSTERS.items():
    art['monster%d' % s] = box_img(w_, h_, rgb)
for s, (w_, h_, rgb) in GUNS.items():
    art['gun%d' % s] = box_img(w_, h_, rgb)
for n in ICONS:
    art['icon_' + n] = box_img(16, 16, tuple(v // 2 + 40 for v in ICON_RGB[n]))
    art['icon_%s_sel' % n] = box_img(16, 16, tuple(min(255, v + 90) for v in ICON_RGB[n]))
for lv, (w_, h_) in BUILDINGS.items():
    art['building%d' % lv] = box_img(w_, h_, (110 + 12 * lv, 80 + 8 * lv, 50))
for i, (w_, h_, rgb) in enumerate(ITEMS):
    art['item%d' % i] = box_img(w_, h_, rgb)
A = write_pack(1, art, 512)


# ---------------------------------------------------------------------------------------------
# spriteload.cfg (MidaDex/game/HLSpriteLoadInfo.java:127-209): int8 -version, uint16 type count,
# 27 int8 bit widths, then 5 loaders (uint8 parts; per part int8 word bits, int8 fields, fields x
# (int8 target index, int8 bits)); HLWorldObjectLoader.java:18, HLWorldObjectLoaderPart.java:16.
# Version 10: every unit carries two flag bytes, its x/y is the image centre and sprites render
# through HLSpriteSeed.RenderEX with rotation and scale (HLSpriteUnit.java:131-163,
# HLSprite.java:533; older data draws unrotated, but the gun, gauge and ray turn). Every width is
# 32, so each value of a .spt is one plain int32: a 32-bit field takes the whole word
# (HLWorldObjectLoader.java:40-62) and AdjustValue leaves it as is.

SPRITE_TYPES = 62      # seeds 0..61 (SpriteMacro)
LOADERS = [3,          # image group: package, first image, count   (HLSpriteSeed.LoadImages)
           10,         # seed header: transEnable, group, pri, byte/short/int counts,
                       #   cdGroupCount, imageCount, frameCount, animationCount (LoadFromFile)
           7,          # collision box: mask, x, y, z, width, height, length (HLCDGroupAllTrans)
           2,          # frame: cdGroupIndex, unitCount                 (HLSpriteFrame.Load)
           3]          # unit: imageIndex, x*100, y*100 (v[3], the old trans, unused in v10)


def spriteload_cfg():
    w = W()
    w.i8(-10)
    w.u16(SPRITE_TYPES)
    for _ in range(27):
        w.i8(32)          # header bit widths; 4-byte counts in LoadCDGroups/LoadAnimations
    for fields in LOADERS:
        w.u8(fields)      # one part per field: a 4-byte word holding that field alone
        for i in range(fields):
            w.i8(32)
            w.i8(1)
            w.i8(i)
            w.i8(32)
    return w.b


class Seed:
    """spt<n>.spt (MidaDex/game/HLSpriteSeed.java:303-438): header (10 values), per CD group int32
    count + 7 values per box (HLCDGroupAllTrans.java:284), image groups (package, first, count),
    frames (cdGroupIndex, unitCount, units of imageIndex, x*100, y*100 + 2 flag bytes;
    HLSpriteFrame.java:86), animations (int32 length + int32 frame indices)."""

    def __init__(self, group, pri):
        self.group, self.pri = group, pri
        self.cdgs, self.imgs, self.frames, self.anims = [], [], [], []

    def cd(self, *boxes):
        """A collision group of (x, y, w, h) boxes, mask 1 (the HARD bit bullets test)."""
        self.cdgs.append(boxes)
        return self

    def frame(self, *units, cdg=0):
        """units: (image ref, centre dx, centre dy). Returns the frame index."""
        us = []
        for ref, dx, dy in units:
            if ref not in self.imgs:
                self.imgs.append(ref)
            us.append((self.imgs.index(ref), dx, dy))
        self.frames.append((cdg, us))
        return len(self.frames) - 1

    def anim(self, *frames):
        self.anims.append(frames)
        return self

    def still(self, ref, dx=0, dy=0, anims=1, frames=1):
        """anims animations of `frames` copies of one frame showing one image."""
        f = self.frame((ref, dx, dy))
        for _ in range(anims):
            self.anim(*[f] * frames)
        return self

    def data(self):
        w = W()
        for v in (0, self.group, self.pri, 0, 0, 0, len(self.cdgs), len(self.imgs), len(self.frames),
                  len(self.anims)):
            w.i32(v)                      # transEnable 0: only transform 0 is used
        for boxes in self.cdgs:
            w.i32(len(boxes))
            for x, y, bw, bh in boxes:
                for v in (1, x, y, 0, bw, bh, 0):
                    w.i32(v)
        runs = []                         # images as runs of consecutive indices in one package
        for pak, idx in self.imgs:
            if runs and runs[-1][0] == pak and runs[-1][1] + runs[-1][2] == idx:
                runs[-1][2] += 1
            else:
                runs.append([pak, idx, 1])
        for run in runs:
            for v in run:
                w.i32(v)
        for cdg, units in self.frames:
            w.i32(cdg)
            w.i32(len(units))
            for li, dx, dy in units:
                w.i32(li)
                w.i32(dx * 100)           # HLSpriteUnit: xFP = raw*64/100, so raw = pixels*100
                w.i32(dy * 100)
                w.i8(0)                   # no angle/mirror/scale/colour
                w.i8(0)                   # no hue/saturation/brightness
        for frames in self.anims:
            w.i32(len(frames))
            for f in frames:
                w.i32(f)
        return w.b


def centred(name):
    """A collision box covering the image around the sprite's origin."""
    w_, h_ = art[name].w, art[name].h
    return (-w_ // 2, -h_ // 2, w_, h_)


# Groups (world sprite lists, JKMain/WeldaTra): 0 ground, scenery and tagless marks, 1 monsters
# (bullets and the ray test CD 1 of every sprite there), 2 harvested/box, 3 bullets, 4 effects
# (home group 4 is read as Tag_Effect, JKMain.RunHome), 5 food (Tag_Food). pri 0..4 is the 3D draw
# layer (HLCameraScaled.AddSprite): 0 ground, 1 grass, 2 sorted by y, 3 flying, 4 top.
SEEDS = {}


def effect(name, frames, anims=1):
    return Seed(4, 3).cd(centred(name)).still(A[name], anims=anims, frames=frames)


def title():                              # 0: cover title, falls then plays to its end
    s = Seed(0, 0).cd(centred('title_a'))
    a, b = s.frame((A['title_a'], 0, 0)), s.frame((A['title_b'], 0, 0))
    return s.anim(b, a, b, a, b, a, b, a)


SEEDS[0] = title()
for lv, (bw, bh) in BUILDINGS.items():   # 1..5: home building at (401,0); CD 0 keeps monsters and food out
    SEEDS[lv] = Seed(0, 2).cd((-bw // 2, 0, bw, bh)).still(A['building%d' % lv], 0, bh // 2)
for s, (gw, gh, _) in GUNS.items():      # 6..10: anim 0 idle, 1 firing (ray gun: 1 charged)
    g = Seed(0, 0).cd((0, -gh // 2, gw, gh))
    idle = g.frame((A['gun%d' % s], gw // 2, 0))
    fire = g.frame((A['flash'], gw + 4, 0), (A['gun%d' % s], gw // 2, 0))
    SEEDS[s] = g.anim(idle).anim(fire, idle)
lvl = Seed(0, 0).cd((-4, -6, 8, 12))     # 11: gun level 1..7 as frames 0..6
SEEDS[11] = lvl.anim(*[lvl.frame((glyph(str(n)), 0, 0)) for n in range(1, 8)])
base = Seed(0, 0).cd(centred('base'))   # 12: anim 0 base, 1 energy gauge (rotated), 2 full glow
base.anim(base.frame((A['base'], 0, 8)))
base.anim(base.frame((A['gauge'], 23, 0)))
SEEDS[12] = base.anim(base.frame((A['glow_a'], 0, 0)), base.frame((A['glow_b'], 0, 0)))
btn = Seed(0, 0).cd((-8, -8, 16, 16))    # 13: gun button icons, ui_game controls 10/11/13/14
for n in ICONS:                          # per gun: normal, selected, locked (JKMain.RunGame)
    for ref in (A['icon_' + n], A['icon_%s_sel' % n], A['locked']):
        btn.anim(btn.frame((ref, 0, 0)))
SEEDS[13] = btn
sh = Seed(0, 0).cd(centred('shadow'))   # 14: shadow, anim = monster type 0..12, frame 1 = selected
f0, f1 = sh.frame((A['shadow'], 0, 0)), sh.frame((A['shadow_sel'], 0, 0))
for _ in range(13):
    sh.anim(f0, f1)
SEEDS[14] = sh
SEEDS[15] = effect('debris', 1, anims=10)          # debris pieces, 10 looks
SEEDS[16] = effect('spark', 4)                     # bullet hit (effect 31)
SEEDS[17] = effect('netburst', 8)                  # net burst (effect 2)
fx5 = Seed(4, 3).cd((-6, -6, 12, 12))             # 18: ray charge, anim 0 particle, 1 charge ball
SEEDS[18] = fx5.anim(fx5.frame((A['particle'], 0, 0))).anim(fx5.frame((A['charge'], 0, 0)))
star = Seed(4, 3).cd(centred('star'))             # 19: stars, anims 0..5 and 6 (net trail)
fs, fn = star.frame((A['star'], 0, 0)), star.frame((A['star_net'], 0, 0))
SEEDS[19] = star.anim(fs).anim(fs).anim(fs).anim(fs).anim(fs).anim(fs).anim(fn)
SEEDS[20] = effect('shock', 1)                     # growing blast ring (effects 33/34)
SEEDS[21] = effect('puff', 6)                      # food eaten (effect 5)
SEEDS[22] = effect('double', 30)                   # double coins start (effect 7)
SEEDS[23] = effect('levelup', 30)                  # level up (effect 0)
SEEDS[24] = effect('levelup', 30)                  # level up, QQ build
SEEDS[25] = effect('wave', 45)                     # prize round (effect 6)
SEEDS[26] = effect('wave', 45)                     # prize round, Chinese
SEEDS[27] = effect('arrow', 1, anims=2)            # arrow
for i, seed in enumerate((28, 29, 30, 31)):        # bullets: CD 0 moves, CD 1 touches monsters' CD 1
    b = 'bullet%d' % (i + 1)
    SEEDS[seed] = Seed(3, 3).cd((-4, -4, 8, 8), (-4, -4, 8, 8)).still(A[b])
for seed, coin in ((32, 'gold'), (33, 'silver')):  # coins: anims 0..10 flying, 11 landed (16 looks)
    c = Seed(4, 3).cd(centred(coin))
    f = c.frame((A[coin], 0, 0))
    for _ in range(11):
        c.anim(f)
    SEEDS[seed] = c.anim(*[f] * 16)
SEEDS[34] = Seed(4, 3).cd((0, -4, 400, 8)).still(A['ray'], 200, 0)   # ray, along +x
SEEDS[35] = Seed(0, 3).cd(centred('ready')).still(A['ready'])        # coins ready at home
SEEDS[36] = Seed(5, 2).cd(centred('food')).still(A['food'])          # food
SEEDS[37] = Seed(0, 3).cd(centred('hungry')).still(A['hungry'])      # hungry mark
bar = Seed(0, 3).cd(centred('bar_bg'))                                # 38: hunger 0..5 segments
for k in range(6):
    bar.anim(bar.frame(*[(A['bar_seg'], -12 + 6 * i, 0) for i in range(k)], (A['bar_bg'], 0, 0)))
SEEDS[38] = bar
dig = Seed(0, 3).cd((-4, -6, 8, 12))      # 39: bomb countdown digits: anim 0/1/2 = hundreds/tens/ones
for dx in (-9, 0, 9):
    dig.anim(*[dig.frame((glyph(str(n)), dx, -26)) for n in range(10)])
SEEDS[39] = dig
it = Seed(0, 2).cd((-10, -10, 20, 20))    # 40: scenery items, anims 0..4
for i in range(5):
    it.anim(it.frame((A['item%d' % i], 0, -art['item%d' % i].h // 2)))
SEEDS[40] = it
bx = Seed(2, 2).cd((-11, -4, 22, 8), (-11, -18, 22, 18))   # 41: box (type 12): 3 looks, frame 0 shut, 1..4 open
shut, opened = bx.frame((A['box'], 0, -9)), bx.frame((A['box_open'], 0, -7))
SEEDS[41] = bx.anim(shut, *[opened] * 4).anim(shut, *[opened] * 4).anim(shut, *[opened] * 4)
SEEDS[42] = Seed(0, 1).cd(centred('grass')).still(A['grass'], anims=11)   # grass, 11 looks
SEEDS[43] = Seed(0, 3).cd(centred('light')).still(A['light'], anims=3)    # lights, 3 looks
for s, (mw, mh, _) in MONSTERS.items():  # monsters: 8 direction anims; CD 0 feet, CD 1 body
    group = 4 if s == 52 else 1          # 52 (miner jumping out) is created as effect 3
    SEEDS[s] = Seed(group, 2).cd((-mw // 2, -4, mw, 8), (-mw // 2, -mh, mw, mh)).still(
        A['monster%d' % s], 0, -mh // 2, anims=2 if s == 52 else 8, frames=10 if s == 52 else 1)


# ---------------------------------------------------------------------------------------------
# UI files ui<n>.ui (MidaDex/ui/HLUISeed.java:60-134): int8 image packages (0 here), int16 frame
# count, frames of kind 0 (HLUIFrame.java:583: int16 w, h, count; per control int8 type, int8
# visible, int32 id, the area (HLUIControl.java:84) and the type's fields) or kind 1 (image list,
# HLUIFrameImageList.java:26). Sizes are logical pixels: the screen is W x H with H 320 (384 on tall
# screens) and W 480..570, so controls are anchored left, centre, right or bottom.

NORMAL, PRESSED, DISABLED = 0xFF2A4F8F, 0xFFD07020, 0xFF606060
DIM, PANEL = 0x80000000, 0xE0202830
LANG_KEYS = []                           # language_ui_name.dat, in order of first use


def say(key):
    if key not in LANG_KEYS:
        LANG_KEYS.append(key)
    return '$LANGUAGE$' + key             # looked up per render (HLString.GetLanguageTextByScript)


class Lay:
    """Control area (HLUIControl.Load): each axis either insets from both edges or an offset+size
    aligned to start, centre or end (posStyle bits 1/8 horizontal, 2/0x20 vertical)."""

    def __init__(self, h, v):
        self.h, self.v = h, v

    def write(self, w):
        fixw, fixh = len(self.h) == 3, len(self.v) == 3
        w.i8((1 if fixw else 0) | (0x10 if fixh else 0))          # pixel values only
        if fixw or fixh:
            w.i8(({'l': 0, 'c': 1, 'r': 8}[self.h[2]] if fixw else 0)
                 | ({'t': 0, 'c': 2, 'b': 0x20}[self.v[2]] if fixh else 0))
        for axis, fixed in ((self.h, fixw), (self.v, fixh)):
            w.i16(axis[0])
            (w.u16 if fixed else w.i16)(axis[1])


FILL = Lay((0, 0), (0, 0))


def at(x, y, w_, h_, ha='l', va='t'):
    return Lay((x, w_, ha), (y, h_, va))


class Ctl:
    def __init__(self, typ, cid, lay, body=None, visible=True):
        self.typ, self.cid, self.lay, self.body, self.visible = typ, cid, lay, body, visible

    def write(self, w, index):
        w.i8(self.typ)
        w.i8(1 if self.visible else 0)
        w.i32(self.cid)
        self.lay.write(w)
        if self.body:
            self.body(w, index)


def area(cid, lay):                       # type 0: a named area only
    return Ctl(0, cid, lay)


def rect(cid, lay, color):                # type 1 (HLUIControlRect)
    return Ctl(1, cid, lay, lambda w, i: w.argb(color))


def digits(cid, lay, list_frame, pos=4 | 0x10, visible=True):   # type 6 (HLUIControlText.java:72)
    def body(w, i):
        w.s('')                           # JKMain sets the text before it is drawn
        w.i8(pos)
        w.i8(list_frame)                  # frame of this UI holding the glyph image list
    return Ctl(6, cid, lay, body, visible)


def sprite(cid, lay, seed, anim):         # type 7 (HLUIControlSprite.java:81)
    def body(w, i):
        w.i16(seed)
        w.i8(anim)
        w.i8(0)
    return Ctl(7, cid, lay, body)


def label(lay, text, cid=0, color=0xFFFFFFFF):   # type 11 (HLUIControlLabel.java:127)
    def body(w, i):
        w.s(text)
        w.i8(1)                           # style 256: shadow at (+1,+1)
        w.i8(0)                           # centred
        w.i16(-1)
        w.argb(color)
        w.argb(0xFF000000)
        w.i8(0)                           # no scrolling
    return Ctl(11, cid, lay, body)


def button(cid, lay, text, states, toggle=False, pos=0, font=12):   # type 10 (HLUIControlButton.java:256)
    normal, pressed, disabled = states

    def body(w, i):
        w.i8(0)                           # no platform key
        w.i8(1 if toggle else 0)          # 1: checked flips on each click
        w.i8(1)                           # enabled
        w.i32(0)                          # no keys
        for f in (normal, pressed, disabled, disabled, normal, normal):
            w.u16(f)                      # focus frames = normal: none drawn
        for _ in range(4):
            w.u16(i)                      # links to itself: never takes key focus
        w.s(text)
        w.i8(1)
        w.i8(pos)
        w.i16(font)
        for c in (0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFF000000, 0xFFC0C0C0, 0xFF000000, 0xFFC0C0C0, 0xFF000000):
            w.argb(c)
    return Ctl(10, cid, lay, body)


class Frame:                              # kind 0: HLUIFrame
    def __init__(self, *ctls, w=533, h=320):
        self.ctls, self.w, self.h = ctls, w, h

    def write(self, w):
        w.i8(0)
        w.i16(self.w)
        w.i16(self.h)
        w.i16(len(self.ctls))
        for i, c in enumerate(self.ctls):
            c.write(w, i)


class Images:                             # kind 1: HLUIFrameImageList
    def __init__(self, refs):
        self.refs = refs

    def write(self, w):
        w.i8(1)
        w.i16(len(self.refs))
        for pak, idx in self.refs:
            w.i8(0)
            w.i8(pak)
            w.i16(idx)


def state_frames():
    """Button looks: solid normal / pressed-or-checked / disabled."""
    return [Frame(rect(0, FILL, c), w=64, h=24) for c in (NORMAL, PRESSED, DISABLED)]


def ui(frames):
    w = W()
    w.i8(0)                               # no preloaded image packages
    w.i16(len(frames))
    for f in frames:
        f.write(w)
    return w.b


def dialog(width, height, *ctls):
    """A dimmed screen with a centred panel; ctls are placed relative to the screen centre."""
    return Frame(rect(0, FILL, DIM), rect(0, at(0, 0, width, height, 'c', 'c'), PANEL), *ctls)


def mid(x, y, w_=130, h_=28):
    return at(x, y, w_, h_, 'c', 'c')


UIS = {}
ST = (1, 2, 3)                            # state frames 1..3 unless a UI says otherwise

# ui 0 cover: 1 start, 2 options, 3 the area the title falls into (HLMain.InitCover/RunTitles)
UIS[0] = [Frame(area(3, at(0, 30, 300, 120, 'c')),
                button(1, mid(0, 50, 180, 32), say('start'), ST),
                button(2, mid(0, 95, 180, 32), say('options'), ST))] + state_frames()
# ui 1 loading (HLMain.InitJKMain, LoadingRender)
UIS[1] = [Frame(label(mid(0, 0, 200, 30), say('loading')))]
# ui 12 options (HLMain.RunOption/LanguageUiSet): frame 0: 1 music (checked = off), 3 notices
# (checked = off), 19 language page, 2 back; frame 1: 5..18 languages, 4 back.
LANGUAGES = {5: 'Chinese (S)', 6: 'Japanese', 7: 'French', 8: 'Spanish', 9: 'Vietnamese',
             10: 'English', 11: 'Russian', 12: 'German', 13: 'Italian', 14: 'Turkish',
             15: 'Chinese (T)', 16: 'Korean', 17: 'Portuguese', 18: 'Thai'}
UIS[12] = [Frame(label(at(0, 12, 200, 24, 'c'), say('options')),
                 button(1, mid(0, -60, 200, 34), say('mute'), (2, 3, 4), toggle=True),
                 button(3, mid(0, -15, 200, 34), say('notices_off'), (2, 3, 4), toggle=True),
                 button(19, mid(0, 30, 200, 34), say('language'), (2, 3, 4)),
                 button(2, mid(0, 75, 200, 34), say('back'), (2, 3, 4))),
           Frame(label(at(0, 6, 200, 24, 'c'), say('language')),
                 *[button(b, at(-174 + 116 * (k % 4), 36 + 44 * (k // 4), 108, 36, 'c'), LANGUAGES[b], (2, 3, 4),
                          toggle=True) for k, b in enumerate(sorted(LANGUAGES))],
                 button(4, mid(0, 110, 160, 32), say('back'), (2, 3, 4)))] + state_frames()


# ui 2 / 20 game (JKMain.LoadImage/RunGame/ExpUpdate/...): all buttons in the bottom 50 px, two
# rows of three on each side of the gun; the field above stays free for shooting.
def band(slot, row, right):
    """slot 0 outer .. 2 inner, row 0 upper / 1 lower, on the left or right of the gun."""
    return at(3 + 67 * slot, 26 - 24 * row, 64, 22, 'r' if right else 'l', 'b')


def icon(slot, row):
    return at(3 + 67 * slot, 26 - 24 * row, 22, 22, 'l', 'b')


def game_ui():
    b = dict(states=ST, pos=8, font=10)             # text right of the gun icon
    return [Frame(
        digits(1, at(4, 4, 60, 12), 10),                                   # coins
        digits(21, at(68, 4, 20, 12), 10),                                  # seconds to idle income
        rect(9, at(0, 6, 140, 6, 'c'), 0xFF303030),                         # exp bar (frame 5 fills it)
        digits(12, at(-90, 3, 24, 12, 'c'), 10),                            # level
        digits(16, at(90, 3, 24, 12, 'c'), 10),                             # title
        digits(19, at(4, 4, 50, 12, 'r'), 10, pos=8 | 0x10, visible=False),  # double coins countdown
        button(2, band(0, 0, False), say('net'), **b),
        button(3, band(1, 0, False), say('msl'), **b),
        button(7, band(2, 0, False), say('lv_down'), ST, font=10),
        button(4, band(0, 1, False), say('mg'), **b),
        button(5, band(1, 1, False), say('gren'), **b),
        button(18, band(2, 1, False), say('free'), ST, font=10),
        button(15, band(0, 0, True), say('pause'), ST, font=10),
        button(6, band(1, 0, True), say('home'), ST, font=10),
        button(8, band(2, 0, True), say('lv_up'), ST, font=10),
        button(17, band(1, 1, True), say('shop'), ST, font=10),
        button(20, band(2, 1, True), say('x2'), ST, font=10),
        sprite(10, icon(0, 0), 13, 0),                                      # net icon
        sprite(11, icon(1, 0), 13, 4),                                      # missile icon (gun 1 at start)
        sprite(13, icon(0, 1), 13, 6),                                      # machine gun icon
        sprite(14, icon(1, 1), 13, 9))] \
        + state_frames() + [Frame(), Frame(rect(0, FILL, 0xFF40E040), w=140, h=6),   # 4 unused, 5 exp fill
                            Frame(), Frame(), Frame(), Frame(),
                            Images([glyph(c) for c in '0123456789:;'])]              # 10 glyphs


UIS[2] = game_ui()
UIS[20] = game_ui()
# ui 3 unlock dialog (JKMain.RunGunUnlock): frame 0 gun 1 (1 close, 2 coins, 3 store), frame 1 gun 2
# (4, 5, 6), frame 2 double coins (7 close, 9 buy).
UIS[3] = [dialog(300, 160, label(mid(0, -50, 260, 24), say('unlock_mg')),
                 button(2, mid(-75, 10), say('buy_coins'), (3, 4, 5)),
                 button(3, mid(75, 10), say('buy_store'), (3, 4, 5)),
                 button(1, mid(0, 52), say('close'), (3, 4, 5))),
          dialog(300, 160, label(mid(0, -50, 260, 24), say('unlock_gren')),
                 button(5, mid(-75, 10), say('buy_coins'), (3, 4, 5)),
                 button(6, mid(75, 10), say('buy_store'), (3, 4, 5)),
                 button(4, mid(0, 52), say('close'), (3, 4, 5))),
          dialog(300, 160, label(mid(0, -50, 260, 24), say('double_coins')),
                 button(9, mid(0, 10), say('buy_store'), (3, 4, 5)),
                 button(7, mid(0, 52), say('close'), (3, 4, 5)))] + state_frames()
# ui 4 "home full" cue (JKMain.RunGameCue): 1 ok
UIS[4] = [dialog(280, 120, label(mid(0, -25, 240, 24), say('home_full')),
                 button(1, mid(0, 25), say('ok'), ST))] + state_frames()
# ui 5 home (JKMain.RunHome): 1 coins, 8 seconds to idle income, 6 ";count:capacity", buttons
# 2 back to the field, 3 collect / 4 feed (checked = mode), 5 upgrade, 7 shop.
UIS[5] = [Frame(digits(1, at(4, 4, 60, 12), 4), digits(8, at(68, 4, 20, 12), 4),
                digits(6, at(4, 20, 60, 12), 4),
                *[button(cid, at(-172 + 86 * k, 8, 80, 30, 'c', 'b'), say(key), ST, toggle=cid in (3, 4))
                  for k, (cid, key) in enumerate(((2, 'field'), (3, 'collect'), (4, 'feed'),
                                                   (5, 'upgrade'), (7, 'shop')))])] \
    + state_frames() + [Images([glyph(c) for c in '0123456789/;'])]   # ':' shows as '/'


# ui 6 monster info panel (JKMain.MonstrtInfo_Update, RunHome): top right, 170x96. 2 money timer,
# 3 hunger bar (frame 2 fills it), 6 the same place (frame 8 marks "starving"), 5 portrait, buttons
# 1 release and 4 close.
def info(x, y, w_, h_):
    return at(6 + 170 - x - w_, 36 + y, w_, h_, 'r')


UIS[6] = [Frame(rect(0, info(0, 0, 170, 96), PANEL), area(5, info(6, 8, 48, 80)),
                digits(2, info(62, 8, 100, 12), 1), rect(3, info(62, 26, 100, 8), 0xFF303030),
                area(6, info(62, 26, 100, 8)),
                button(1, info(62, 42, 100, 22), say('release'), (3, 4, 5), font=10),
                button(4, info(62, 68, 100, 22), say('close'), (3, 4, 5), font=10)),
          Images([glyph(c) for c in '0123456789:;']),
          Frame(rect(0, FILL, 0xFFE0A020), w=100, h=8)] + state_frames() \
    + [Frame(), Frame(), Frame(rect(0, FILL, 0xFFE03030), w=100, h=8)]
# ui 7 building upgrade (JKMain.RunHome/RunHome_up): labels 5 coin price, 4 store price (set by the
# code), buttons 2 pay coins, 3 store, 1 close.
UIS[7] = [dialog(320, 180, label(mid(0, -65, 280, 24), say('upgrade')),
                 label(mid(-80, -28, 140, 20), '', cid=5), label(mid(80, -28, 140, 20), '', cid=4),
                 button(2, mid(-80, 8, 140), say('buy_coins'), ST),
                 button(3, mid(80, 8, 140), say('buy_store'), ST),
                 button(1, mid(0, 60), say('close'), ST))] + state_frames()
# ui 8 release confirm (JKMain.RunHomeCue): 1 yes, 2 no
UIS[8] = [dialog(280, 120, label(mid(0, -25, 240, 24), say('release_confirm')),
                 button(1, mid(-70, 25, 110), say('yes'), ST),
                 button(2, mid(70, 25, 110), say('no'), ST))] + state_frames()
# ui 9 pause (JKMain.RunPause): 1 resume, 2 back to the cover, 3 sound (checked = off), 4 tips
UIS[9] = [Frame(rect(0, FILL, DIM), label(at(0, 20, 200, 24, 'c'), say('pause')),
                button(1, mid(0, -60, 170, 30), say('resume'), ST),
                button(2, mid(0, -20, 170, 30), say('menu'), ST),
                button(3, mid(0, 20, 170, 30), say('mute'), ST, toggle=True),
                button(4, mid(0, 60, 170, 30), say('tips'), ST))] + state_frames()
# ui 10 coin shop (JKMain.RunPurchase): frame 0 shop (2..7 packs, 12 rate for 1000 coins, 1 close),
# frame 1 "not enough coins" (2..7, 8 close), frame 2 after a purchase (9 ok).
PACKS = [(2, 'coins_500'), (3, 'coins_3000'), (4, 'coins_7000'), (5, 'coins_16000'),
         (6, 'coins_45000'), (7, 'coins_100000')]


def packs():
    return [button(cid, mid(-80 + 160 * (k % 2), -70 + 40 * (k // 2), 150), say(key), (3, 4, 5))
            for k, (cid, key) in enumerate(PACKS)]


UIS[10] = [dialog(360, 280, label(mid(0, -115, 300, 24), say('shop')), *packs(),
                  button(12, mid(0, 52, 150), say('rate'), (3, 4, 5)),
                  button(1, mid(0, 100, 150), say('close'), (3, 4, 5))),
           dialog(360, 280, label(mid(0, -115, 300, 24), say('no_coins')), *packs(),
                  button(8, mid(0, 100, 150), say('close'), (3, 4, 5))),
           dialog(280, 120, label(mid(0, -25, 240, 24), say('thanks')),
                  button(9, mid(0, 25), say('ok'), (3, 4, 5)))] + state_frames()
# ui 11 tutorial (JKMain.RunTeaching/ShowTeaching/RunReward): frame 0 areas 3 (comic page, drawn at
# 60%) and 4 (its text), 1 area 5 (text), 2 area 6 (dialog text over head1.png), 3 buttons 1/2
# (gun level), 4 button 11 (net gun), 5 buttons 7/8 (gun level), 6 button 9 (home), 7 button 10
# (finish), 8 button 12 (close; also the pause menu's tips page). Buttons sit where the game's do.
T = (9, 10, 11)
UIS[11] = [Frame(area(3, at(0, 10, 300, 200, 'c')), area(4, at(0, 215, 440, 90, 'c'))),
           Frame(area(5, mid(0, 0, 440, 120))),
           Frame(area(6, mid(0, 0, 360, 96))),
           Frame(button(1, band(2, 0, False), say('lv_down'), T, font=10),
                 button(2, band(2, 0, True), say('lv_up'), T, font=10)),
           Frame(button(11, band(0, 0, False), say('net'), T, font=10)),
           Frame(button(7, band(2, 0, False), say('lv_down'), T, font=10),
                 button(8, band(2, 0, True), say('lv_up'), T, font=10)),
           Frame(button(9, band(1, 0, True), say('home'), T, font=10)),
           Frame(button(10, at(0, 8, 140, 30, 'c', 'b'), say('finish'), T)),
           Frame(label(mid(0, -30, 300, 24), say('tips')),
                 button(12, at(0, 8, 140, 30, 'c', 'b'), say('close'), T))] + state_frames()


# ui 13 / 16 field background (13 on screens up to 480 wide with areas 1..6 for scenery, lights
# and grass: JKMain.InitData), ui 14 home ground 800x512 with the pen monsters walk in.
def field(areas):
    ctls = [rect(0, FILL, 0xFF3A342C), rect(0, Lay((0, 0), (0, 50, 'b')), 0xFF202020)]   # dirt, button band
    if areas:
        ctls += [area(1, at(60, 60, 30, 30)), area(2, at(380, 50, 30, 30)), area(3, at(200, 170, 30, 30)),
                 area(4, at(100, 120, 80, 50)), area(5, at(330, 150, 80, 50)), area(6, at(20, 20, 440, 220))]
    return [Frame(*ctls)]


UIS[13] = field(True)
UIS[16] = field(False)
UIS[14] = [Frame(rect(0, FILL, 0xFF2E2A24), rect(0, at(170, 90, 455, 340), 0xFF4A4236), w=800, h=512)]


# ---------------------------------------------------------------------------------------------
# String lists (JalviRia/LanguageManager.java:33-225): uint16 count + strings. Types 1..14 use
# these suffixes. Every label is the key marked with the suffix, so a language change shows.
# language_ui_name.dat holds the keys the UIs use as $LANGUAGE$key; the i-th ui string is stored
# under the i-th key (LanguageManager.java:173-206).

SUFFIXES = ['cns', 'en', 'cnt', 'korean', 'japanese', 'french', 'german', 'russian', 'turkish',
            'italian', 'spanish', 'portuguese', 'vietnamese', 'thai']
# language_teach: 0..3 story pages, 4.. tutorial steps (NorvaRo/language_teach.java).
TEACH = ['story%d' % i for i in range(1, 5)] + ['tutorial'] + ['tutorial%d' % i for i in range(1, 36)]


def strings(items):
    w = W()
    w.u16(len(items))
    for t in items:
        w.s(t)
    return w.b


def write_languages():
    save('language_ui_name.dat', strings(LANG_KEYS))
    for sfx in SUFFIXES:
        save('language_ui_%s.dat' % sfx, strings(['%s_%s' % (k, sfx) for k in LANG_KEYS]))
        save('language_teach_%s.dat' % sfx, strings(
            ['%s_%s' % (k, sfx) for k in TEACH]))
        save('language_notice_%s.dat' % sfx, strings(['notice%d_%s' % (i, sfx) for i in range(1, 4)]))
        save('language_share_%s.dat' % sfx, strings(['share%d_%s' % (i, sfx) for i in range(1, 5)]))


# ---------------------------------------------------------------------------------------------
# Tables (JalviRia/BinManager.java:24-89). Rows = monster types 0..11 (13 reads row 7; 12, 14, 15
# never read a row). Coins a kill pays, from Tag_Monster.TryChange:
MONEY = [1, 2, 4, 7, 10, 20, 30, 40, 50, 60, 100, 25]
# bullet<n>.bin: int16 rows, rows x 7 int32 = hit chance /10000 for gun level 1..7. A shot costs
# `level` coins, so chance ~ 0.9 * level / coins of the monster keeps a kill worth its shots; slower
# guns (missile, grenade with splash) hit more often, the net (capture) less. Capped at 95%.
GUN_FACTOR = [1.0, 1.5, 1.2, 0.8]        # machine gun, missile, grenade, net


def bullet_table(gun):
    w = W()
    w.i16(len(MONEY))
    for money in MONEY:
        for level in range(1, 8):
            w.i32(max(100, min(9500, int(9000 * GUN_FACTOR[gun] * level / money))))
    return w.b


def monstertime():
    """int16 rows, rows x (coins paid at home, base seconds); the code waits 1.5x the seconds and
    allows 3x that before hunger (BinManager.GetTime/GetHunger)."""
    w = W()
    w.i16(len(MONEY))
    for money in MONEY:
        w.i32(2 * money)
        w.i32(30 + 6 * money)
    return w.b


# ---------------------------------------------------------------------------------------------
# Sounds (ElviVex/SoundEngine.java:132-218, AssetManager.openFd: aapt stores .wav/.mp3 uncompressed):
# silent, of the named type.

def silent_wav():
    pcm = bytes(1600)                    # 0.1 s of 16-bit mono at 8 kHz
    fmt = struct.pack('<HHIIHH', 1, 1, 8000, 16000, 2, 16)
    return (b'RIFF' + struct.pack('<I', 36 + len(pcm)) + b'WAVE' + b'fmt ' + struct.pack('<I', 16) + fmt
            + b'data' + struct.pack('<I', len(pcm)) + pcm)


def silent_mp3():
    # MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono: 417-byte frames whose side info and data are all
    # zero, which decode to silence. Eight frames, about 0.2 s.
    return (b'\xff\xfb\x90\xc4' + bytes(413)) * 8


SOUNDS = ['misc_money1.wav', 'misc_money2.wav', 'misc_money3.wav', 'misc_gun1_shoot.wav', 'misc_gun1_hit.wav',
          'misc_gun2_shoot.wav', 'misc_gun2_hit.wav', 'misc_gun3_shoot.wav', 'misc_gun3_hit.wav',
          'misc_gun_ray_shoot.wav', 'misc_gun_ray_hit.wav', 'misc_gun_run.wav', 'misc_gun_select.wav',
          'misc_gun_level.wav', 'misc_money_double.wav', 'misc_bomb.mp3', 'misc_car.mp3',
          'misc_game.mp3', 'misc_home.mp3', 'misc_prize.mp3']


# ---------------------------------------------------------------------------------------------
# Plain pictures (MidaDex/base/HLImage.java:239): cbg.png is drawn at W/1140 x H/768 scale
# (NorvaRo/HLMain.java:732), so 1140x768 covers the screen; comic pages are drawn at 60% in the
# tutorial's area 3 (300x200, LorlaNo/JKMain.java:2209); head1.png is the 400x120 panel drawn at the
# screen centre behind the tutorial dialog (area 6, JKMain.java:2241).

def page(n):
    c = Canvas(500, 330)
    c.rect(0, 0, 500, 330, (60 + 40 * n, 80, 140 - 20 * n, 255))
    draw_char(c, str(n), 220, 90, 20, (255, 255, 255, 255))   # the page number, 60x100
    return c


def main():
    # the atlas packs were saved above, when the glyph and art indices were made
    save('spriteload.cfg', spriteload_cfg())
    for n, seed in SEEDS.items():
        save('spt%d.spt' % n, seed.data())
    for n, frames in UIS.items():
        save('ui%d.ui' % n, ui(frames))
    write_languages()
    for gun in range(4):
        save('bullet%d.bin' % gun, bullet_table(gun))
    save('monstertime.bin', monstertime())
    for name in SOUNDS:
        save(name, silent_wav() if name.endswith('.wav') else silent_mp3())
    save('cbg.png', box_img(1140, 768, (30, 40, 55)).png())
    for n in range(1, 5):
        save('cartoon%d.png' % n, page(n).png())
    save('head1.png', box_img(400, 120, (40, 50, 80), 230).png())
    os.makedirs(OUT, exist_ok=True)
    if os.path.exists(os.path.join(OUT, '.gitkeep')):
        os.remove(os.path.join(OUT, '.gitkeep'))
    for name, data in FILES.items():
        with open(os.path.join(OUT, name), 'wb') as f:
            f.write(data)


if __name__ == '__main__':
    main()
