#!/usr/bin/env python3
"""Moves the animations from type 0x02 to type 0x01 after aapt has linked them.

The code writes animation ids as numbers at 0x7f01xxxx (AnimationResources, AnimationIds, ...).
Debian's aapt (aapt1) never puts anything but attr in the package's first type slot, so the
build pins the animations at 0x7f02xxxx (same entry numbers, slot 0x01 left empty) and this
script then renumbers them in what aapt wrote, run by the pom right after aapt:

  python3 tools/anim_ids.py target/resources.ap_ target/generated-sources/r

- resources.arsc: the anim type chunks take id 1, the package's type names swap their first two
  strings (a type's name is the (id-1)th string), and every reference to 0x7f02xxxx (values,
  bag parents and items) becomes 0x7f01xxxx;
- each compiled XML file in the package: attribute and text values that refer to 0x7f02xxxx;
- the R classes: 0x7f02xxxx becomes 0x7f01xxxx.
"""
import os
import re
import struct
import sys
import zipfile

OLD, NEW = 0x7f02, 0x7f01
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def fix_ref(buf, off):
    """Renumbers the 32-bit id at off when it is one of the moved animations."""
    v = struct.unpack_from('<I', buf, off)[0]
    if v >> 16 == OLD:
        struct.pack_into('<I', buf, off, (NEW << 16) | (v & 0xffff))


def fix_value(buf, off):
    """A Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REFERENCE_TYPES:
        fix_ref(buf, off + 4)


def fix_type(buf, start):
    """A ResTable_type chunk: renumbers its id and the references in its entries."""
    header_size, size = struct.unpack_from('<HI', buf, start + 2)
    if buf[start + 8] == OLD & 0xff:
        buf[start + 8] = NEW & 0xff
    count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(count):
        o = struct.unpack_from('<I', buf, start + header_size + 4 * i)[0]
        if o == 0xffffffff:
            continue
        e = start + entries_start + o
        entry_size, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:  # a bag: parent, count, then (name, value) pairs
            fix_ref(buf, e + 8)
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + entry_size
            for _ in range(n):
                fix_ref(buf, m)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + entry_size)


def swap_first_strings(buf, pool):
    """Swaps the first two strings of a string pool by swapping their offsets."""
    header_size = struct.unpack_from('<H', buf, pool + 2)[0]
    a, b = struct.unpack_from('<II', buf, pool + header_size)
    struct.pack_into('<II', buf, pool + header_size, b, a)


def fix_arsc(data):
    buf = bytearray(data)
    off = struct.unpack_from('<H', buf, 2)[0]
    while off < len(buf):
        ctype, header_size, size = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:  # package
            if struct.unpack_from('<I', buf, off + 8)[0] == OLD >> 8:
                type_strings = struct.unpack_from('<I', buf, off + 268)[0]
                swap_first_strings(buf, off + type_strings)
            c = off + header_size
            while c < off + size:
                t, _, s = struct.unpack_from('<HHI', buf, c)
                if t == 0x0202 and buf[c + 8] == OLD & 0xff:  # type spec
                    buf[c + 8] = NEW & 0xff
                elif t == 0x0201:
                    fix_type(buf, c)
                c += s
        off += size
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    if struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    off = struct.unpack_from('<H', buf, 2)[0]
    while off < len(buf):
        ctype, header_size, size = struct.unpack_from('<HHI', buf, off)
        ext = off + header_size
        if ctype == 0x0102:  # start element: attributes with typed values
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                fix_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # text
            fix_value(buf, ext + 4)
        off += size
    return bytes(buf)


def main(apk, r_dir):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif info.filename.endswith('.xml'):
                data = fix_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, apk)
    for root, _, files in os.walk(r_dir):
        for f in files:
            if f == 'R.java':
                p = os.path.join(root, f)
                text = open(p).read()
                open(p, 'w').write(re.sub(r'0x7f02([0-9a-f]{4})', r'0x7f01\1', text))


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
