#!/usr/bin/env python3
"""Writes src/main/res/layout*/ from the data-binding classes (run by hand; its output is committed).

Each *BindingImpl names its layout (class name), the views it maps (mapBindings slots, with the type
of each cast), the views found by id (sViewsWithIds) and its includes (sIncludes). The layout holds
just those views: the root tagged "layout/<name>_0" (merge layouts: each root "layout/<name>_<slot>"),
bound views tagged "binding_<slot>", views with ids given them, includes placed in their parent.
"""
import os, re, sys, glob

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src/main/java')
DIRS = ['com/galraro/app/market/databinding', 'com/galraro/sdk/ui/databinding']
# roots that take one child: the other views go into a LinearLayout inside them
ONE_CHILD = ('ScrollView', 'NestedScrollView', 'ScrollAwareScrollView')
HAND = {'dialog_complete_sale'}  # written by hand: its radio buttons sit in the radio group
LEAF = re.compile(r'(TextView|ImageView|PhotoView|ProgressBar|Space|Button|CheckBox|Spinner|RecyclerView|Pager|(?<!Card)View)$')


def snake(s):
    return re.sub(r'(?<!^)([A-Z])', r'_\1', s).lower()


def parse(path):
    s = open(path).read()
    cls = os.path.basename(path)[:-5]
    m = re.match(r'(\w+?)Binding(Land|V21)?Impl$', cls)
    name, folder = snake(m.group(1)), {'Land': 'layout-land', 'V21': 'layout-v21'}.get(m.group(2), 'layout')
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', s, re.M))
    full = lambda t: imports.get(t, t)
    slots = int(re.search(r'mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)', s).group(1))
    ids = {int(i): ('android:id/' if a else '') + n for a, n, i in
           re.findall(r'sViewsWithIds\.put\(\s*(android\.)?[\w.]*?R\.id\.(\w+)\s*,\s*(\d+)\s*\)', s)}
    types = {}
    for t, i in re.findall(r'\(([\w.]+)\)\s*_?bindings\[(\d+)\]', s):
        types.setdefault(int(i), full(t))
    includes = {}  # slot -> (parent slot, layout)
    for p, names, idx in re.findall(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', s):
        for n, i in zip(re.findall(r'"(\w+)"', names), re.findall(r'\d+', idx)):
            includes[int(i)] = (int(p), n)
    merge = bool(re.search(r'public \w+\([^)]*View\[\] \w+\)', s))
    bound.clear()
    bound.update(i for i in range(slots) if i not in ids)  # mapped by tag, not by id
    # a view the base class names as a field had an id: name it as the code does (R.id.a_b or R.id.aB)
    base = os.path.join(os.path.dirname(path), re.sub(r'(Land|V21)?Impl$', '', cls) + '.java')
    sup = re.search(r'super\(\s*\w+\s*,\s*[\w\[\]]+\s*,\s*\d+\s*((?:,\s*\([\w.]+\)\s*_?bindings\[\d+\]\s*)*)\)', s)
    if sup and os.path.exists(base):
        params = re.search(r'protected \w+\(\s*Object \w+\s*,\s*View \w+\s*,\s*int \w+\s*((?:,\s*[\w.<>]+\s+\w+\s*)*)\)', open(base).read())
        if params:
            fields = re.findall(r',\s*[\w.<>]+\s+(\w+)', params.group(1))
            for f, i in zip(fields, re.findall(r'bindings\[(\d+)\]', sup.group(1))):
                ids.setdefault(int(i), snake(f) if snake(f) in CODE_IDS else f)
    return name, folder, slots, ids, types, includes, merge


CODE_IDS = {n for p in glob.glob(SRC + '/**/*.*', recursive=True) if p.endswith(('.kt', '.java'))
            for n in re.findall(r'\bR\.id\.(\w+)', open(p, errors='ignore').read())}
bound = set()
TAG = {}  # layout name -> folder, for the root tags


def element(i, name, ids, types, includes, merge, root, children=''):
    a = []
    if i in includes:
        a.append('layout="@layout/%s"' % includes[i][1])
        tag = 'include'
    else:
        t = types.get(i, 'android.view.View')
        tag = t.split('.')[-1] if re.match(r'android\.(widget|view)\.', t) else t
    if root and not merge:
        a.insert(0, 'xmlns:android="http://schemas.android.com/apk/res/android" xmlns:app="http://schemas.android.com/apk/res-auto"')
    size = 'match_parent' if root or tag.endswith('Guideline') else 'wrap_content'
    a += ['android:layout_width="%s"' % size, 'android:layout_height="%s"' % ('match_parent' if root else 'wrap_content')]
    if tag.endswith('Guideline'):
        a += ['android:orientation="horizontal"', 'app:layout_constraintGuide_begin="0dp"']
    if i in ids:
        a.append('android:id="@%s"' % (ids[i] if ids[i].startswith('android:') else '+id/' + ids[i]))
    if tag != 'include' and (i not in ids or i in bound):
        a.append('android:tag="%s"' % ('%s/%s_%d' % (TAG[name], name, i if merge else 0) if root else 'binding_%d' % i))
    if children:
        return '<%s %s>\n%s</%s>\n' % (tag, ' '.join(a), children, tag)
    return '<%s %s />\n' % (tag, ' '.join(a))


def write(path):
    name, folder, slots, ids, types, includes, merge = parse(path)
    # the mapper knows no v21 variant: a layout-v21 file would shadow the one it binds (minSdk 21)
    if name in HAND or folder == 'layout-v21':
        return
    TAG[name] = folder
    present = [i for i in range(slots) if i in types or i in ids or i in includes]
    kids = {}
    for i in present:
        if i in includes:
            kids.setdefault(includes[i][0], []).append(i)
    nested = {k for v in kids.values() for k in v}
    body = lambda i, root: element(i, name, ids, types, includes, merge, root,
                                   '' if i == 0 and not merge else ''.join(body(k, False) for k in kids.get(i, [])))
    if merge:
        out = '<merge xmlns:android="http://schemas.android.com/apk/res/android" xmlns:app="http://schemas.android.com/apk/res-auto">\n%s</merge>\n' % \
            ''.join(body(i, True) for i in present if i not in nested)
    else:
        inner = ''.join(body(i, False) for i in present if i != 0 and (i not in nested or includes[i][0] == 0))
        rt = types.get(0, '')
        if inner and rt.split('.')[-1] in ONE_CHILD:
            inner = '<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">\n%s</LinearLayout>\n' % inner
        elif inner and LEAF.search(rt.split('.')[-1]):
            sys.stderr.write('%s: root %s cannot hold %d views\n' % (name, rt, len(present) - 1))
        out = element(0, name, ids, types, includes, merge, True, inner)
    d = os.path.join(BASE, 'src/main/res', folder)
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, name + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + out)


if __name__ == '__main__':
    for d in DIRS:
        for p in sorted(glob.glob(os.path.join(SRC, d, '*Impl.java'))):
            write(p)
