#!/usr/bin/env python3
"""Writes the framework supplement: the public framework resources of API 30-35 (names and ids from
android-all's android.R classes, attr formats from its resources.arsc) that Debian's API-29
framework-res.apk lacks, as a resource package "android" that aapt builds and links with -I.

  python3 tools/gen-framework-supplement.py <android-all.jar> <framework-res.apk> <out dir>
"""
import os, re, struct, subprocess, sys, zipfile

FORMATS = [(1, "reference"), (2, "string"), (4, "integer"), (8, "boolean"), (0x10, "color"),
           (0x20, "float"), (0x40, "dimension"), (0x80, "fraction")]


def class_ints(data):
    """static final int fields of a class file: {name: value}."""
    pos, pool = 10, [None]
    count = struct.unpack(">H", data[8:10])[0]
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            pool.append(data[pos + 3:pos + 3 + n].decode("utf8", "replace")); pos += 3 + n
        elif tag in (3, 4):
            pool.append(struct.unpack(">i", data[pos + 1:pos + 5])[0]); pos += 5
        elif tag in (5, 6):
            pool += [None, None]; pos += 9; i += 1
        elif tag in (7, 8, 16, 19, 20):
            pool.append(None); pos += 3
        elif tag == 15:
            pool.append(None); pos += 4
        else:
            pool.append(None); pos += 5
        i += 1
    pos += 6
    n = struct.unpack(">H", data[pos:pos + 2])[0]; pos += 2 + 2 * n
    out = {}
    pos += 2
    for _ in range(struct.unpack(">H", data[pos - 2:pos])[0]):
        name = pool[struct.unpack(">H", data[pos + 2:pos + 4])[0]]
        acount = struct.unpack(">H", data[pos + 6:pos + 8])[0]; pos += 8
        for _ in range(acount):
            aname = pool[struct.unpack(">H", data[pos:pos + 2])[0]]
            alen = struct.unpack(">I", data[pos + 2:pos + 6])[0]
            if aname == "ConstantValue":
                v = pool[struct.unpack(">H", data[pos + 6:pos + 8])[0]]
                if isinstance(v, int):
                    out[name] = v
            pos += 6 + alen
    return out


def attr_formats(arsc):
    """{attr entry index: format mask} of package 0x01 in a resources.arsc (sparse and offset16 aware)."""
    out = {}

    def chunks(start, end):
        p = start
        while p < end:
            typ, hsize, size = struct.unpack("<HHI", arsc[p:p + 8])
            yield typ, hsize, p, size
            p += size

    for typ, hs, p, size in chunks(12, len(arsc)):
        if typ != 0x0200 or struct.unpack("<I", arsc[p + 8:p + 12])[0] != 1:
            continue
        types = None
        for t2, h2, q, s2 in chunks(p + hs, p + size):
            if t2 == 0x0001 and types is None:  # the first string pool holds the type names
                types = strpool(arsc, q)
            if t2 != 0x0201 or types[arsc[q + 8] - 1] != "attr":  # RES_TABLE_TYPE_TYPE of attr
                continue
            flags = arsc[q + 9]
            count, start = struct.unpack("<II", arsc[q + 12:q + 20])
            idx = q + h2
            entries = []
            for k in range(count):
                if flags & 1:
                    e, off = struct.unpack("<HH", arsc[idx + 4 * k:idx + 4 * k + 4])
                    entries.append((e, off * 4))
                elif flags & 2:
                    off = struct.unpack("<H", arsc[idx + 2 * k:idx + 2 * k + 2])[0]
                    if off != 0xFFFF:
                        entries.append((k, off * 4))
                else:
                    off = struct.unpack("<I", arsc[idx + 4 * k:idx + 4 * k + 4])[0]
                    if off != 0xFFFFFFFF:
                        entries.append((k, off))
            for e, off in entries:
                ep = q + start + off
                esize, eflags = struct.unpack("<HH", arsc[ep:ep + 4])
                if not eflags & 1:
                    continue
                mp = ep + esize
                for _ in range(struct.unpack("<I", arsc[ep + 12:ep + 16])[0]):
                    name, _, _, _, data = struct.unpack("<IHBBI", arsc[mp:mp + 12])
                    if name == 0x01000000:
                        out[e] = data
                    mp += 12
    return out


def strpool(arsc, p):
    count, _, flags, sstart = struct.unpack("<IIII", arsc[p + 8:p + 24])
    hsize = struct.unpack("<H", arsc[p + 2:p + 4])[0]
    utf8 = flags & 0x100
    res = []
    for k in range(count):
        off = struct.unpack("<I", arsc[p + hsize + 4 * k:p + hsize + 4 * k + 4])[0]
        s = p + sstart + off
        if utf8:
            n = arsc[s]; s += 2 if n & 0x80 else 1
            n = arsc[s]
            if n & 0x80:
                n = ((n & 0x7f) << 8) | arsc[s + 1]; s += 1
            res.append(arsc[s + 1:s + 1 + n].decode("utf8"))
        else:
            n = struct.unpack("<H", arsc[s:s + 2])[0]
            res.append(arsc[s + 2:s + 2 + 2 * n].decode("utf-16le"))
    return res


def main():
    jar, apk, out = sys.argv[1:4]
    have = set()
    dump = subprocess.run(["aapt", "dump", "resources", apk], capture_output=True, text=True).stdout
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):", dump):
        have.add((m.group(1), m.group(2)))
    z = zipfile.ZipFile(jar)
    formats = attr_formats(z.read("resources.arsc"))
    values, publics = [], []
    for info in sorted(z.namelist(), key=lambda n: (n != "android/R$attr.class", n)):  # aapt wants attr first
        m = re.match(r"android/R\$(\w+)\.class$", info)
        if not m or m.group(1) in ("styleable",):
            continue
        typ = m.group(1)
        for name, rid in sorted(class_ints(z.read(info)).items(), key=lambda x: x[1]):
            res = name.replace("_", ".") if typ == "style" else name
            if (typ, res) in have or (typ, name) in have or typ == "style":
                continue
            if typ == "attr":
                mask = formats.get(rid & 0xFFFF, 0)
                fmt = "|".join(f for bit, f in FORMATS if mask & bit)
                if mask & 0x30000:  # enum or flags: their names are not known here
                    fmt = "|".join(sorted(set(filter(None, fmt.split("|"))) | {"integer", "string"}))
                values.append('  <attr name="%s" format="%s"/>' % (name, fmt or "reference|string"))
            elif typ == "color":
                values.append('  <color name="%s">#ff000000</color>' % name)
            elif typ == "string":
                values.append('  <string name="%s">%s</string>' % (name, name))
            elif typ == "dimen":
                values.append('  <dimen name="%s">0dp</dimen>' % name)
            elif typ == "bool":
                values.append('  <bool name="%s">false</bool>' % name)
            elif typ == "id":
                values.append('  <item type="id" name="%s"/>' % name)
            elif typ == "integer":
                values.append('  <integer name="%s">0</integer>' % name)
            elif typ == "drawable":
                values.append('  <drawable name="%s">#00000000</drawable>' % name)
            else:
                continue
            publics.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, rid))
    os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(out, "res", "values", "values.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated by tools/gen-framework-supplement.py: the API 30-35 public framework resources. -->\n<resources>\n" + "\n".join(values) + "\n</resources>\n")
    with open(os.path.join(out, "res", "values", "public.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(publics) + "\n</resources>\n")
    print("%d resources" % len(publics))


if __name__ == "__main__":
    main()
