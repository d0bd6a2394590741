#!/usr/bin/env python3
"""Lays the AAR libraries' resources over the app's, in a form Debian's aapt (aapt1) can read.

AARs ship res/ but no R class: the build's aapt run must link their resources with the app's and
write their R classes (androidx.appcompat.R, com.google.android.material.R, ...) that their code
reads at run time. The pom's build-sources step runs this script before aapt:

  python3 tools/aar_res.py target/aar target/aar-res pom.xml src/main/res

src/main/res comes first, copied to target/aar-res/app/ as it is but for the app's stand-ins of
library resources, which the library's own take over (keeping the app's numbers in public.xml):
a file or value where the library has a file (placeholder art such as abc_vector_test.png, which
AppCompat checks is a vector; a plain colour for a colour state list), an attr declared without a
format, and a style named like a library's dotted style
(TextAppearance_Compat_Notification for TextAppearance.Compat.Notification: R gives both one field).

For each AAR unpacked in target/aar whose R.txt names resources, res/ is copied to
target/aar-res/<name>/, leaving out or rewriting only what aapt1 and its framework-res.apk
(Android 10, API 29) can't read:
  - folders for an API level above 29 (values-v31, color-v31, ...): they use framework
    attributes and colours that API 29 lacks (android:lStar, @android:color/system_*);
  - <macro> entries (an aapt2 feature): each @macro/name is replaced by the macro's value;
  - android:lStar (API 31) is dropped from colour lists; in a declare-styleable it becomes a
    local attr android_lStar, so R.styleable.*_android_lStar, which the library's code reads, exists;
  - a framework attr named in a declare-styleable with a format (android:translationX) loses the
    format, which aapt1 takes for a second definition;
  - <id name="x"/> becomes <item type="id" name="x"/>, and a dimen that is a bare number a float item;
  - a resource that the app or a library before it already gives is left out where aapt1 can't
    let the first win: a file beside a file of another extension, a value beside a file.
Resource types that the app's public.xml doesn't number (animator, interpolator) are pinned to free
slots in target/aar-res/types/values/public.xml: aapt1 would put the first one in 0x7f01, where it
must find attr.
It writes target/aar-res/aapt-args.txt ("-S dir": the app, the types, then each library; a library
that builds on others comes first, i.e. the reverse of the pom's order, and aapt1 takes the first
definition), and target/aar-res/packages.txt (the libraries' packages joined by ':', for
--extra-packages).
"""
import os
import re
import shutil
import sys

FRAMEWORK_LEVEL = 29

aar_dir, out_dir, pom, app_res = sys.argv[1:5]
shutil.rmtree(out_dir, ignore_errors=True)
os.makedirs(out_dir)

# the AARs in the pom's order, newest dependents last
order = re.findall(r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>', open(pom).read())
libs = [a + '-' + v for a, v in reversed(order)]


def too_new(folder):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > FRAMEWORK_LEVEL for q in folder.split('-')[1:])


def has_resources(lib):
    r_txt = os.path.join(aar_dir, lib, 'R.txt')
    return os.path.exists(r_txt) and os.path.getsize(r_txt) > 0


macros = {}
for lib in libs:
    if has_resources(lib):
        values = os.path.join(aar_dir, lib, 'res', 'values', 'values.xml')
        if os.path.exists(values):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding='utf-8').read()))


def unmacro(m):
    value = macros[m.group(1)]
    return re.sub(r'@macro/(\w+)', unmacro, value)


def rewrite(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/(\w+)', unmacro, text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="(\w+)">(-?[\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    return text


ELEMENT = re.compile(r'(\s*)<([\w-]+)\b([^>]*?)\bname="([^"]+)"([^>]*?)(/>|>.*?</\2>)', re.S)
TYPES = {'item': None, 'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}


def kind(m):
    """(type, name) of a top-level element of a values file."""
    tag = m.group(2)
    t = TYPES.get(tag, tag) or re.search(r'type="(\w+)"', m.group(3) + m.group(5)).group(1)
    return t, m.group(4)


def file_resource(folder, name):
    return folder.split('-')[0], name.split('.')[0]


def copy_res(res, dest, keep_file, edit_value):
    """Copies res/ to dest/, rewritten, leaving out too new folders and the files keep_file refuses;
    edit_value gives what stays of each values element."""
    for folder in sorted(os.listdir(res)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, name), os.path.join(dest, folder, name)
            if folder.startswith('values'):
                text = open(src, encoding='utf-8').read()
                text = ELEMENT.sub(edit_value, rewrite(text))
                open(dst, 'w', encoding='utf-8').write(text)
            elif keep_file(file_resource(folder, name)):
                if name.endswith('.xml'):
                    open(dst, 'w', encoding='utf-8').write(rewrite(open(src, encoding='utf-8').read()))
                else:
                    shutil.copyfile(src, dst)


def values_of(res):
    found = set()
    for folder in os.listdir(res):
        if folder.startswith('values') and not too_new(folder):
            for name in os.listdir(os.path.join(res, folder)):
                found.update(kind(m) for m in ELEMENT.finditer(open(os.path.join(res, folder, name), encoding='utf-8').read()))
    return found


def files_of(res):
    return {file_resource(folder, name) for folder in os.listdir(res) if not folder.startswith('values')
            for name in os.listdir(os.path.join(res, folder)) if not too_new(folder)}


lib_res = [(lib, os.path.join(aar_dir, lib, 'res')) for lib in libs
           if has_resources(lib) and os.path.isdir(os.path.join(aar_dir, lib, 'res'))]
lib_values = set().union(*(values_of(res) for lib, res in lib_res))
lib_attrs = set()  # each attr a library defines or names in a declare-styleable
for lib, res in lib_res:
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(res, folder)):
                lib_attrs.update(re.findall(r'<attr\b[^>]*?\bname="(\w+)"', open(os.path.join(res, folder, name), encoding='utf-8').read()))
dotted = {name.replace('.', '_'): name for t, name in lib_values if t == 'style' and '.' in name}


def app_value(m):
    """The app first; but an attr it declares without a format and a library defines is the library's,
    and so is a style that a library names with dots (R gives both one field): it keeps the app's number."""
    t, name = kind(m)
    if (t, name) in lib_files or t == 'attr' and name in lib_attrs and 'format=' not in m.group(0) \
            or t == 'style' and name in dotted:
        return ''
    if t == 'public' and 'type="style"' in m.group(0) and name in dotted:
        return m.group(0).replace('name="%s"' % name, 'name="%s"' % dotted[name])
    return m.group(0)


lib_files = set().union(*(files_of(res) for lib, res in lib_res))
taken_files, taken_values = files_of(app_res) - lib_files, values_of(app_res) - lib_files
copy_res(app_res, os.path.join(out_dir, 'app'), lambda r: r not in lib_files, app_value)
args, packages = ['-S ' + os.path.join(out_dir, 'app')], []
for lib, res in lib_res:
    dest = os.path.join(out_dir, lib)

    def keep_file(r):
        return r not in taken_files and r not in taken_values

    def lib_value(m):
        return m.group(0) if m.group(2) == 'attr' or kind(m) not in taken_files else ''

    copy_res(res, dest, keep_file, lib_value)
    taken_files |= files_of(dest)
    taken_values |= values_of(dest)
    args.append('-S ' + dest)
    manifest = open(os.path.join(aar_dir, lib, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

# Types the app's public.xml leaves unnumbered get free slots (aapt1 puts the first in 0x7f01,
# where it must find attr): one resource of each is pinned in types/values/public.xml.
pinned = {int(i, 16) >> 16 & 0xff: t for t, i in
          re.findall(r'<public type="(\w+)" name="[^"]+" id="(0x\w+)"', open(os.path.join(app_res, 'values', 'public.xml')).read())}
first = {}
for r in sorted(taken_files | taken_values):
    if r[0] not in pinned.values() and r[0] not in ('styleable', 'public'):
        first.setdefault(*r)
slots = [i for i in range(2, 0x100) if i not in pinned]
os.makedirs(os.path.join(out_dir, 'types', 'values'))
with open(os.path.join(out_dir, 'types', 'values', 'public.xml'), 'w') as f:
    f.write('<resources>\n' + ''.join('    <public type="%s" name="%s" id="0x7f%02x0000"/>\n' % (t, first[t], slot)
                                      for t, slot in zip(sorted(first), slots)) + '</resources>\n')
args.insert(1, '-S ' + os.path.join(out_dir, 'types'))

with open(os.path.join(out_dir, 'aapt-args.txt'), 'w') as f:
    f.write(' '.join(args))
with open(os.path.join(out_dir, 'packages.txt'), 'w') as f:
    f.write(':'.join(packages))
