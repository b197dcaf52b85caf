#!/usr/bin/env python3
"""Writes src/main/res/layout*/ from the data-binding classes (run by hand; its output is committed).

Each *BindingImpl names its layout (class name), the views it maps (mapBindings slots, with the type
of each cast), the views found by id (sViewsWithIds) and its includes (sIncludes). The layout holds
just those views: the root tagged "layout/<name>_0" (merge layouts: each root "layout/<name>_<slot>"),
bound views tagged "binding_<slot>", views with ids given them, includes placed in their parent.
The views stand one below another, in a vertical LinearLayout: a LinearLayout root, or one inside the
layout's scroll view (root or not; none beside a ComposeView) or in its FrameLayout, CoordinatorLayout,
ConstraintLayout or card root. Outside a scroll view a list or pager takes the height the others leave;
a ConstraintLayout's helpers and the root's includes (the binding finds those only among the root's
children) stay the root's children, the includes of a ConstraintLayout under the column. Screens
(activity_, fragment_, page_, ViewPager2 pages) fill their window; other roots and a merge's roots
wrap their content. Attributes given by hand to a view of a written layout (a text, an icon, an id the
code names) are kept when it is written again.
"""
import os, re, sys, glob

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src/main/java')
DIRS = ['com/galraro/app/market/databinding', 'com/galraro/sdk/ui/databinding']
# roots that take one child: the other views go into a LinearLayout inside them
ONE_CHILD = ('ScrollView', 'NestedScrollView', 'ScrollAwareScrollView')
STACK = ('FrameLayout', 'CoordinatorLayout', 'ConstraintLayout', 'CardView', 'MaterialCardView')
HELPER = re.compile(r'(Barrier|Guideline|Group)$')  # ConstraintLayout helpers: stay its children
LIST = re.compile(r'(RecyclerView|Pager2?)$')
SCREEN = ('activity_', 'fragment_', 'page_')
PAGES = {'view_product_specs', 'view_product_history'}  # ViewPager2 pages (ProductDetailAdapter): they must fill it
HAND = {'dialog_complete_sale',  # written by hand: its radio buttons sit in the radio group
        # laid out by hand after they were written: sizes, constraints, a bottom bar
        'fragment_bought', 'fragment_image_management', 'item_address', 'item_address_create', 'item_thumbnail',
        'item_category_background', 'item_esn_link', 'item_condition_detail', 'header_image_management'}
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
    parent = re.search(r'extends (\w+BindingImpl) ', s)
    if 'mapBindings' not in s and parent:  # the same views as the layout its binding extends
        return (name, folder) + parse(os.path.join(os.path.dirname(path), parent.group(1) + '.java'))[2:]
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
                ids.setdefault(int(i), snake(f) if snake(f) in CODE_IDS else
                              min((n for n in CODE_IDS if n.replace('_', '').lower() == f.lower()), default=f))
    return name, folder, slots, ids, types, includes, merge


CODE_IDS = {n for p in glob.glob(SRC + '/**/*.*', recursive=True) if p.endswith(('.kt', '.java'))
            for n in re.findall(r'\bR\.id\.(\w+)', open(p, errors='ignore').read())}
bound = set()
TAG = {}  # layout name -> folder, for the root tags
INC = {}  # includes written so far, by layout
OLD = {}  # the layout's views as the file stands: (slot/id/include key) -> attributes
OWN = {'android:layout_width', 'android:layout_height', 'android:layout_weight', 'xmlns:android', 'xmlns:app'}


def standing(path):
    OLD.clear()
    INC.clear()
    seen = {}
    for t, attrs in re.findall(r'<([\w.]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', open(path).read() if os.path.exists(path) else ''):
        kv = re.findall(r'([\w:]+)="([^"]*)"', attrs)
        d = dict(kv)
        if t == 'include':
            n = seen[d['layout']] = seen.get(d['layout'], -1) + 1
            key = ('include', d['layout'].split('/')[-1], n)
        elif 'android:tag' in d:
            key = ('slot', int(d['android:tag'].rsplit('_', 1)[1]))
        elif 'android:id' in d:
            key = ('id', d['android:id'].split('/')[-1])
        else:
            continue
        OLD[key] = kv


def element(i, name, ids, types, includes, merge, root, children='', height=None, below=None):
    a = []
    if i in includes:
        a.append('layout="@layout/%s"' % includes[i][1])
        tag = 'include'
    else:
        t = types.get(i, 'android.view.View')
        tag = t.split('.')[-1] if re.match(r'android\.(widget|view)\.', t) else t
    top = root and not merge  # a merge's roots are its host's children
    if top:
        a.insert(0, 'xmlns:android="http://schemas.android.com/apk/res/android" xmlns:app="http://schemas.android.com/apk/res-auto"')
    size = 'match_parent' if top or tag.endswith('Guideline') or children and height else 'wrap_content'
    # a plain View has no content to wrap: wrap_content would take all the height it is offered
    height = height or ('0dp' if tag == 'View' and not top else 'wrap_content')
    a += ['android:layout_width="%s"' % size, 'android:layout_height="%s"' % height.replace('weight', '0dp')]
    if height == 'weight':
        a.append('android:layout_weight="1"')
    if tag == 'LinearLayout' and children:
        a.append('android:orientation="vertical"')
    if tag.endswith('Guideline'):
        a += ['android:orientation="horizontal"', 'app:layout_constraintGuide_begin="0dp"']
    if below:
        a.append('app:layout_constraintTop_toBottomOf="@id/%s"' % below)
    if i in ids:
        a.append('android:id="@%s"' % (ids[i] if ids[i].startswith('android:') else '+id/' + ids[i]))
    if tag != 'include' and (i not in ids or i in bound):
        a.append('android:tag="%s"' % ('%s/%s_%d' % (TAG[name], name, i if merge else 0) if root else 'binding_%d' % i))
    # the attributes given by hand to this view in the file as it stands
    if tag == 'include':
        n = INC[includes[i][1]] = INC.get(includes[i][1], -1) + 1
        key = ('include', includes[i][1], n)
    else:
        key = ('slot', i) if 'android:tag' in ' '.join(a) else ('id', ids[i].split('/')[-1]) if i in ids else None
    have = {x.split('=')[0] for x in a}
    a += ['%s="%s"' % kv for kv in OLD.get(key, ()) if kv[0] not in have and kv[0] not in OWN]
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
    short = lambda i: types.get(i, '').split('.')[-1]
    rt = short(0)
    height = 'match_parent' if name.startswith(SCREEN) or name in PAGES else 'wrap_content'
    body = lambda i, root, h=None: element(i, name, ids, types, includes, merge, root,
                                           '' if i == 0 and not merge else ''.join(body(k, False) for k in kids.get(i, [])), h)
    # one below another; outside a scroll view a list or pager takes the height the others leave; a
    # CollapsingToolbarLayout's views are its collapsed bar (it stretches them to all it is offered otherwise)
    views = lambda vs, weigh: ''.join(body(i, False, 'weight' if weigh and LIST.search(short(i)) else
                                           '?attr/actionBarSize' if rt == 'CollapsingToolbarLayout' else None) for i in vs)
    column = lambda vs, h, weigh, cid='': '<LinearLayout%s android:layout_width="match_parent" android:layout_height="%s" ' \
        'android:orientation="vertical">\n%s</LinearLayout>\n' % (cid and ' android:id="@+id/%s"' % cid, h, views(vs, weigh))
    top = [i for i in present if i != 0 and (i not in nested or not merge and includes[i][0] == 0)]
    # a scroll view among the views holds the others, as a scroll root does (not beside a ComposeView:
    # its content may scroll itself, and inside a scroll view it would have no height to bound that)
    scroll = next((i for i in top if short(i) in ONE_CHILD and i not in includes), None)
    if any(short(i) == 'ComposeView' for i in top):
        scroll = None
    # a ConstraintLayout's helpers stay its children; so do the root's includes: the binding finds them only there
    helpers = [i for i in top if rt == 'ConstraintLayout' and HELPER.search(short(i)) and not merge]
    incs = [i for i in top if i in includes and rt in STACK and not merge]
    rest = [i for i in top if i not in helpers + incs + [scroll]]
    hold = lambda root, h: element(scroll, name, ids, types, includes, merge, root, column(rest, 'wrap_content', False), h)

    def below(vs, prev):  # in a ConstraintLayout, each under the one before (which needs an id)
        out = ''
        for i in vs:
            e = element(i, name, ids, types, includes, merge, False, '', None, prev)
            out, prev = out + e, (re.findall(r'android:id="@\+?id/(\w+)"', e) or [prev])[0]
        return out
    path = os.path.join(BASE, 'src/main/res', folder, name + '.xml')
    standing(path)
    if merge:  # the roots stand in the host: where a scroll view holds the views, it is the second root
        roots = ''.join(body(i, True) for i in present if i == 0) + (
            hold(True, 'wrap_content') if scroll is not None else ''.join(body(i, True) for i in rest))
        out = '<merge xmlns:android="http://schemas.android.com/apk/res/android" xmlns:app="http://schemas.android.com/apk/res-auto">\n%s</merge>\n' % roots
    else:
        if rt in ONE_CHILD and top:
            inner = column(top, 'wrap_content', False)
        elif rt in STACK and scroll is not None:
            inner = hold(False, height) + views(incs + helpers, False)
        elif rt in STACK and (len(rest) > 1 or rest and incs and rt == 'ConstraintLayout'):
            cid = 'views' if incs and rt == 'ConstraintLayout' else ''
            inner = column(rest, height, height == 'match_parent', cid) + (below(incs, cid) if cid else views(incs, False)) + \
                views(helpers, False)
        else:
            inner = views(top, rt == 'LinearLayout' and height == 'match_parent')
            if inner and LEAF.search(rt):
                sys.stderr.write('%s: root %s cannot hold %d views\n' % (name, rt, len(present) - 1))
        out = element(0, name, ids, types, includes, merge, True, inner, height)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + out)


if __name__ == '__main__':
    for d in DIRS:
        for p in sorted(glob.glob(os.path.join(SRC, d, '*Impl.java'))):
            write(p)
