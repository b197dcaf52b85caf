#!/usr/bin/env python3
"""Stand-in marketplace server (stubs/): serves on 127.0.0.1 the endpoints the app's jobs call,
with the JSON names of the app's models, from an in-memory store seeded from seed.json.

    python3 stubs/server/server.py [--port N] [--seed FILE]      (default port 8099)

URLs: /api/app/v1|v2|v3/..., /api/app/trade-in/v1/..., /api/app/esn/... (the /api/app prefix may
be left out). Calls that need a user carry `Authorization: Token <token>` (401 otherwise); the
token comes from a log-in. Plain HTML pages stand in for the PayPal pages the WebViews open.
Standard library only.
"""
import argparse, base64, datetime, json, re, secrets, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

PAGE = 20
PIXEL = base64.b64decode('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg==')
LOCK = threading.Lock()

class Fail(Exception):
    def __init__(self, status, body):
        self.status, self.body = status, body

def now(days=0):
    return (datetime.datetime.now(datetime.timezone.utc) + datetime.timedelta(days=days)).strftime('%Y-%m-%dT%H:%M:%SZ')

def money(x):
    return round(float(x), 2)

class Store:
    def __init__(self, seed):
        self.s, self.seq, self.host, self.token = seed, 2000, '', None
        self.users = {u['code']: dict(u) for u in seed['users']}
        self.products = {p['slug']: p for p in seed['products']}
        self.listings = {}
        self.comments = []
        for l in seed['listings']:
            l = dict(l, images=[], subscribers=[])
            for c in l.pop('comments', []):
                self.add_comment(l['code'], c['user'], c['comment'], c.get('date_created'))
            self.listings[l['code']] = l
        self.addresses = {k: [dict(a) for a in v] for k, v in seed.get('addresses', {}).items()}
        self.sales, self.tokens, self.pending, self.tasks, self.connect = {}, {}, {}, {}, {}
        self.product_alerts = {}     # user code -> {product slug: {max_price, condition}}
        self.reports, self.installs, self.media = [], {}, {}

    def next_id(self, prefix=''):
        self.seq += 1
        while any(f'{prefix}{self.seq}' in codes for codes in (self.users, self.listings, self.sales)):   # a new code never takes a stored one
            self.seq += 1
        return f'{prefix}{self.seq}'

    def add_comment(self, listing, user, text, date=None, sale=None):
        self.seq += 1
        c = {'id': self.seq, 'listing': listing, 'sale': sale, 'user': user,
             'comment': text, 'date_created': date or now()}
        self.comments.append(c)
        return c

    def user_by(self, key, value):
        return next((u for u in self.users.values() if u.get(key) == value), None)

    def fee(self, price):
        tiers = sorted((float(k), v) for k, v in self.s['fees'].items())
        return money(max((v for k, v in tiers if k <= float(price)), default=0))

    # --- JSON shapes (names as in com.galraro.sdk.model) ---
    def ratings(self, code):
        got = [s['rating'] for s in self.sales.values() if s.get('rating') and s['seller'] == code]
        pos = sum(1 for r in got if r['score'] >= 4)
        neg = sum(1 for r in got if r['score'] <= 2)
        score = round(sum(r['score'] for r in got) / len(got), 2) if got else 0.0
        return {'galraro_rating': score, 'galraro_count': len(got), 'positive_count': pos,
                'neutral_count': len(got) - pos - neg, 'negative_count': neg, 'count': len(got), 'score': score}

    def user_json(self, u):
        return {'code': u['code'], 'location': u.get('location'), 'country': u.get('country'),
                'display_name': u['display_name'], 'thumb': {'url': f'{self.host}/static/user/{u["code"]}.png'},
                'is_trusted': u.get('is_trusted', False), 'date_joined': u.get('date_joined'),
                'ratings': self.ratings(u['code'])}

    def duser(self, code):
        u = self.users[code]
        return {'code': code, 'location': u.get('location'), 'country': u.get('country'),
                'display_name': u['display_name'], 'profile_image': f'{self.host}/static/user/{code}.png',
                'is_trusted': u.get('is_trusted', False), 'date_joined': u.get('date_joined'),
                'ratings': self.ratings(code)}

    def active(self, slug=None):
        return [l for l in self.listings.values()
                if l['status'] == 'active' and l['quantity'] > 0 and (slug is None or l['product'] == slug)]

    def product_json(self, slug, me=None):
        p = self.products[slug]
        act = self.active(slug)
        return {'slug': slug, 'name': p['name'], 'image': {'url': f'{self.host}/static/product/{slug}.png'},
                'min_price': min((l['ask_price'] for l in act), default=0), 'type': p['type'],
                'section': p['section'], 'brand': {'slug': p['brand'].lower(), 'name': p['brand']},
                'url': f'https://market.example/product/{slug}', 'description': p.get('description'), 'listing_count': len(act),
                'is_featured': p.get('is_featured', False),
                'is_subscribed': bool(me and slug in self.product_alerts.get(me, {})),
                'tradein_product': tradein_stats(self, me, None, {'product': slug}, None)}

    def comment_json(self, c, seller):
        return {'id': c['id'], 'user': self.duser(c['user']), 'comment': c['comment'],
                'is_seller': c['user'] == seller, 'is_staff': False, 'date_created': c['date_created']}

    def listing_json(self, l, me=None):
        mine = me == l['seller']
        ask, fee = money(l['ask_price']), self.fee(l['ask_price'])
        cond = dict(self.s['conditions']).get(l['condition'])
        return {'code': l['code'], 'status': l['status'], 'status_reason': l.get('status_reason', ''),
                'product': self.product_json(l['product'], me), 'product_name': self.products[l['product']]['name'],
                'url': f'https://market.example/listing/view/{l["code"]}', 'quantity_available': l['quantity'], 'will_ship': True,
                'ship_from_zip': l.get('ship_from_zip'), 'ship_from_location': self.users[l['seller']]['location'], 'date_created': l.get('date_created'),
                'date_expires': l.get('date_expires'), 'ask_price': ask, 'galraro_fee': fee, 'total_price': ask,
                'express_shipping': bool(l.get('express_shipping_price')),
                'express_shipping_price': money(l.get('express_shipping_price', 0)),
                'headline': l.get('headline'), 'description': l.get('description'), 'images': l['images'],
                'featured_image': l['images'][0] if l['images'] else None, 'condition': cond,
                'condition_slug': l['condition'], 'condition_name': cond,
                'variant_attributes': [{'slug': l['condition'], 'name': cond, 'type': 'condition', 'type_name': 'Condition'}], 'seller': self.duser(l['seller']),
                'comments': [self.comment_json(c, l['seller']) for c in self.comments if c['listing'] == l['code'] and not c['sale']],
                'allowed_actions': {'can_edit': mine, 'can_extend': mine and l['status'] == 'active',
                                    'can_deactivate': mine and l['status'] == 'active',
                                    'can_reactivate': mine and l['status'] == 'cancelled', 'can_comment': me is not None},
                'buyable': not mine and l['status'] == 'active' and l['quantity'] > 0,
                'subscribed': bool(me and me in l['subscribers']), 'is_seller': mine}

    def next_step(self, s, me):
        if s['status'] == 'pending_payment' and me == s['buyer']:
            return {'step': 'pay', 'action_name': 'Pay', 'text': 'Finish paying with PayPal.'}
        if s['status'] == 'paid' and me == s['seller']:
            return {'step': 'ship', 'action_name': 'Mark shipped', 'text': 'Ship the device and add its tracking number.'}
        if s['status'] == 'shipped' and me == s['buyer']:
            return {'step': 'complete', 'action_name': 'Complete sale', 'text': 'Rate the seller once the device arrives.'}
        return None

    def sale_items(self, s, me):
        l = self.listings[s['listing']]
        return [{'id': s['code'] + '-1', 'listing': self.listing_json(l, me), 'product': self.product_json(l['product'], me),
                 'quantity': s['quantity'], 'description': l.get('headline'), 'price': s['price'], 'fee': s['fee'],
                 'tax': s['tax'], 'status': s['status'], 'status_reason': None}]

    # The sale's status in the app's words (the sale screen reads Active, Completed, Void, Failed;
    # one not yet paid shows as an order placed).
    SALE_STATUS = {'pending_payment': 'Pending', 'paid': 'Active', 'shipped': 'Active', 'completed': 'Completed'}

    def sale_json(self, s, me):
        return {'code': s['code'], 'id': s['code'], 'buyer': self.duser(s['buyer']), 'quantity': s['quantity'],
                'price': s['price'], 'status': self.SALE_STATUS[s['status']], 'date_sold': s['date_sold'],
                'date_ship_by': s['ship_by'], 'amount_total': s['total'], 'ask_price': s['price'], 'amount_galraro': s['fee'],
                'amount_seller_fee': s['fee'], 'amount_buyer_fee': 0.0, 'amount_seller': money(s['price'] * s['quantity'] - s['fee']),
                'amount_addon': s['addon'], 'amount_tax': s['tax'], 'amount_shipping': s['shipping'],
                'express_shipping': s['express'], 'shipping_address': s['address'],
                'comments': [self.comment_json(c, s['seller']) for c in self.comments if c['sale'] == s['code']],
                'images': s['images'], 'seller': self.duser(s['seller']),
                'sale_items': self.sale_items(s, me),
                'sale_shipments': s['shipments'], 'next_step': self.next_step(s, me), 'sale_rating': s.get('rating'),
                'is_buyer': me == s['buyer'], 'is_seller': me == s['seller']}

    def user_listing(self, l, me, sale=None):
        return {'listing': self.listing_json(l, me), 'product': self.product_json(l['product'], me),
                'sale': sale['code'] if sale else None, 'date_updated': (sale or l).get('date_sold') or l.get('date_created')}

    # --- forms ---
    def field(self, name, label, widget, values, errors, required=True, choices=None, help=None):
        f = {'label': label, 'name': name, 'help_text': help, 'is_required': required, 'widget': widget,
             'value': values.get(name), 'error': (errors.get(name) or [None])[0]}
        if choices is not None:
            f['choices'] = [{'text': t, 'val': v} for v, t in choices]
        return f

    def listing_groups(self, values, errors):
        return [{'title': 'Device', 'fields': [
                    self.field('condition', 'Condition', 'Select', values, errors, choices=self.s['conditions']),
                    self.field('carrier', 'Carrier', 'Select', values, errors,
                               choices=[(c['slug'], c['name']) for c in self.s['carriers']]),
                    self.field('quantity', 'Quantity', 'NumberInput', values, errors)]},
                {'title': 'Price', 'fields': [
                    self.field('ask_price', 'Asking price', 'PriceInput', values, errors,
                               help='The fee is taken from this price.')]},
                {'title': 'Details', 'fields': [
                    self.field('headline', 'Headline', 'TextInput', values, errors),
                    self.field('description', 'Description', 'Textarea', values, errors, required=False),
                    self.field('ship_from_zip', 'Ships from ZIP', 'TextInput', values, errors)]}]

    def check_listing(self, v, only=None):
        e = {}
        for g in self.listing_groups(v, {}):
            if only and g['title'] != only:
                continue
            for f in g['fields']:
                val = (v.get(f['name']) or '').strip()
                if f['is_required'] and not val:
                    e[f['name']] = ['This field is required.']
                elif f.get('choices') is not None and val and val not in [c['val'] for c in f['choices']]:
                    e[f['name']] = ['Select a valid choice.']
                elif f['name'] == 'quantity' and val and (not val.isdigit() or int(val) < 1):
                    e[f['name']] = ['Enter a whole number of at least 1.']
                elif f['name'] == 'ask_price' and val:
                    try:
                        if float(val) <= 0:
                            raise ValueError
                    except ValueError:
                        e[f['name']] = ['Enter a price above zero.']
        return e

    def form(self, groups, errors, **extra):
        return dict({'groups': groups, 'fields': [], 'errors': [{'field': k, 'messages': m} for k, m in errors.items()]},
                    **({'form_errors': errors} if errors else {}), **extra)

    def address_fields(self, values, errors):
        names = [('name', 'Name', True), ('street1', 'Street', True), ('street2', 'Street (2)', False),
                 ('city', 'City', True), ('state', 'State', True), ('postal_code', 'ZIP', True),
                 ('phone', 'Phone', False), ('label', 'Label', False)]
        fs = [self.field(n, t, 'TextInput', values, errors, required=r) for n, t, r in names]
        return fs + [self.field('is_default', 'Default address', 'CheckboxInput', values, errors, required=False)]

    def save_address(self, me, v, addr=None):
        errors = {f['name']: ['This field is required.'] for f in self.address_fields(v, {})
                  if f['is_required'] and not (v.get(f['name']) or '').strip()}
        if errors:
            raise Fail(400, errors)
        book = self.addresses.setdefault(me, [])
        if addr is None:
            addr = {'id': max([a['id'] for b in self.addresses.values() for a in b], default=0) + 1,
                    'country': 'United States', 'country_code': 'US'}
            book.append(addr)
        for k in ('name', 'street1', 'street2', 'city', 'state', 'postal_code', 'phone', 'label'):
            if k in v:
                addr[k] = v[k]
        addr['zip_code'] = addr['postal_code']
        default = str(v.get('is_default', '')).lower() in ('true', 'on', '1') or len(book) == 1
        for a in book:
            a['is_default'] = (a is addr) if default else a.get('is_default', False)
        return addr

    def address(self, me, aid):
        a = next((a for a in self.addresses.get(me, []) if str(a['id']) == str(aid)), None)
        if a is None:
            raise Fail(404, {'message': 'No such address.'})
        return a

def page_of(items, q):
    p = max(int(q.get('page', '1') or 1), 1)
    return items[(p - 1) * PAGE:p * PAGE], p

def paged(items, q, base):
    part, p = page_of(items, q)
    return {'count': len(items), 'next': f'{base}?page={p + 1}' if p * PAGE < len(items) else None,
            'previous': f'{base}?page={p - 1}' if p > 1 else None, 'results': part}

ROUTES = []

def route(method, pattern, auth=False):
    def deco(fn):
        ROUTES.append((method, re.compile('^' + pattern + '$'), auth, fn))
        return fn
    return deco

def truthy(v):
    return str(v).lower() in ('true', 'on', '1', 'yes')

# ---------------- log in, register, tokens ----------------
def new_token(st, code):
    t = secrets.token_hex(16)
    st.tokens[t] = code
    return t

def check_login(st, b):
    u = st.user_by('email', (b.get('email') or '').strip().lower())
    if not u or u['password'] != b.get('password'):
        raise Fail(400, {'message': 'The e-mail address or password is wrong.'})
    return u

@route('POST', r'v1/login')                       # Retrofit AuthService.login -> {profile, token}
def login_r1(st, me, m, q, b):
    u = check_login(st, b)
    return {'token': new_token(st, u['code']), 'profile': st.user_json(u)}

@route('POST', r'v1/auth/login')                  # TokenService.login -> AuthDevice; the code goes by e-mail
def login(st, me, m, q, b):
    u = check_login(st, b)
    device = st.next_id('D')
    st.pending[u['login_code']] = u['code']
    print(f'mail to {u["email"]}: your log-in code is {u["login_code"]}', flush=True)
    return {'id': device, 'name': u['email'], 'is_interactive': False}

@route('POST', r'v1/auth/login/complete')         # TokenService.completeLogin(token=<e-mailed code>) -> AuthToken
def complete_login(st, me, m, q, b):
    code = st.pending.pop(b.get('token', ''), None)
    if code is None:
        raise Fail(400, {'message': 'That code is not valid.'})
    return {'token': new_token(st, code)}

@route('POST', r'v1/auth/login/bypass')           # TokenService.loginBypass(email, password) -> AuthToken
def login_bypass(st, me, m, q, b):
    return {'token': new_token(st, check_login(st, b)['code'])}

@route('POST', r'v1/auth/social/(\w+)')
def social(st, me, m, q, b, provider):
    codes = set(b.values())
    u = next((u for u in st.users.values() if u.get('social', {}).get(provider) in codes), None)
    if u is None:
        raise Fail(400, {'message': f'No account is linked to this {provider} sign-in.'})
    return {'token': new_token(st, u['code'])}

@route('POST', r'v1/(?:auth/)?register')
def register(st, me, m, q, b):
    email = (b.get('email') or '').strip().lower()
    e = {k: [{'message': 'This field is required.', 'code': 'required'}] for k in ('first_name', 'last_name', 'email', 'password1') if not b.get(k)}
    if st.user_by('email', email):
        e['email'] = [{'message': 'An account with this e-mail address exists.', 'code': 'unique'}]
    if b.get('password1') != b.get('password2'):
        e['password2'] = [{'message': 'The two passwords differ.', 'code': 'password_mismatch'}]
    if e:
        raise Fail(400, e)
    code = st.next_id('U')
    st.users[code] = {'code': code, 'username': email.split('@')[0], 'email': email, 'password': b['password1'],
                      'login_code': str(secrets.randbelow(900000) + 100000), 'display_name': f'{b["first_name"]} {b["last_name"]}',
                      'date_joined': now(), 'esn_free': 1, 'esn_paid': 0, 'social': {}, 'active': False,
                      'activation': secrets.token_hex(8)}
    print(f'mail to {email}: activate at /registration/activate/{st.users[code]["activation"]}/', flush=True)
    return {'success': True, 'message': 'Check your e-mail to activate the account.', 'status': 'registered'}

@route('POST', r'v1/register/activate')
def activate(st, me, m, q, b):
    u = st.user_by('activation', b.get('token')) or (st.user_by('email', b.get('email')) if b.get('code') else None)
    if u is None or (b.get('code') and b['code'] != u.get('activation')):
        return {'success': False, 'message': 'The activation link is not valid.', 'status': 'invalid'}
    u['active'] = True
    return {'success': True, 'message': 'Your account is active.', 'status': 'active'}

@route('POST', r'v1/register/activate/resend')
def resend(st, me, m, q, b):
    return {'success': st.user_by('email', b.get('email')) is not None, 'message': 'Sent.', 'status': None}

@route('PATCH', r'v1/auth/token', auth=True)     # InstallService: ServerInstall{metadata} echoed back
def install(st, me, m, q, b):
    st.installs[me] = b
    return b

@route('DELETE', r'v1/auth/token', auth=True)
def logout(st, me, m, q, b):
    st.tokens.pop(st.token, None)
    return {}

@route('GET', r'v1/logout', auth=True)
def logout_r1(st, me, m, q, b):
    return logout(st, me, m, q, b)

@route('POST', r'v1/app-install')
def app_install(st, me, m, q, b):
    return {'uuid': st.next_id('I')}

@route('POST', r'v1/update-gcm')
def update_gcm(st, me, m, q, b):
    return {}

# ---------------- app start, home ----------------
@route('GET', r'v2/version')                      # VersionService -> Version{warn, min_supported}
def version(st, me, m, q, b):
    return st.s['version']

@route('GET', r'v3/home')                         # MarketService -> rows
def home(st, me, m, q, b):
    newest = sorted(st.active(), key=lambda l: l.get('date_created') or '', reverse=True)
    featured = [s for s, p in st.products.items() if p.get('is_featured')]
    return [{'type': 'banner', 'text': 'Check a device before you buy', 'target': '/esn'},
            {'type': 'products', 'layout': 'row', 'text': 'Featured', 'products': [st.product_json(s, me) for s in featured],
             'result_count': len(featured)},
            {'type': 'products', 'layout': 'row', 'text': 'New listings',
             'products': [st.product_json(s, me) for s in dict.fromkeys(l['product'] for l in newest)],
             'result_count': len(newest)},
            {'type': 'browse', 'layout': 'row', 'text': 'Shop by section',
             'items': [dict(x, image={'url': x['image']}) for x in sections(st, me, m, q, b)]}]

# ---------------- catalog ----------------
@route('GET', r'v2/catalog/sections')
def sections(st, me, m, q, b):
    return [{'name': s['name'], 'slug': s['slug'], 'image': st.host + s['image']} for s in st.s['sections']]

def products_row(st, me, slugs, q, text=None):
    part, _ = page_of(list(slugs), q)
    return {'type': 'products', 'layout': 'grid', 'text': text, 'result_count': len(slugs),
            'products': [st.product_json(s, me) for s in part]}

@route('GET', r'v2/catalog/section/([\w-]+)/home')
def section_home(st, me, m, q, b, slug):
    slugs = [s for s, p in st.products.items() if p['section'] == slug]
    if not slugs and slug not in [s['slug'] for s in st.s['sections']]:
        raise Fail(404, {'message': 'No such section.'})
    brands = dict.fromkeys(st.products[s]['brand'] for s in slugs)
    return [products_row(st, me, slugs, {}, 'All'),
            {'type': 'browse', 'layout': 'row', 'text': 'By brand', 'items': [
                {'name': n, 'image': f'{st.host}/static/brand/{n.lower()}.png',
                 'link': {'type': 'products', 'filters': {'section': slug, 'brand': n}}} for n in brands]},
            {'type': 'browse', 'layout': 'row', 'text': 'By carrier', 'items': [{'name': c['name'], 'slug': c['slug'], 'type': 'provider',
                                                                 'image': f"{st.host}/static/carrier/{c['slug']}.png"}
                                                                for c in st.s['carriers']]}]

@route('GET', r'v2/catalog/product/list')
def product_list(st, me, m, q, b):
    slugs = [s for s, p in st.products.items() if all(
        str(p.get(k, '')).lower() == v.lower() for k, v in q.items() if k in ('section', 'brand', 'type'))]
    return products_row(st, me, slugs, q)

@route('GET', r'v2/mobile/carrier/([\w-]+)')
def carrier(st, me, m, q, b, slug):
    return products_row(st, me, list(dict.fromkeys(l['product'] for l in st.active() if l.get('carrier') == slug)), q)

@route('GET', r'v2/product/search')
def search(st, me, m, q, b):
    words = (q.get('q') or '').lower().split()
    slugs = [s for s, p in st.products.items() if all(w in (p['name'] + ' ' + p['brand']).lower() for w in words)
             and (not q.get('section') or p['section'] == q['section'])
             and (not q.get('byod') or s in byod_of(st, q['byod'])['devices'])]
    return [products_row(st, me, slugs, q, f'Results for "{q.get("q", "")}"')]

def product(st, slug):
    if slug not in st.products:
        raise Fail(404, {'message': 'No such product.'})
    return st.products[slug]

@route('GET', r'v2/product/([\w-]+)/info(?:/prices)?')
def product_info(st, me, m, q, b, slug):
    product(st, slug)
    return st.product_json(slug, me)

@route('GET', r'v2/product/pricing/history/([\w-]+)')
def price_history(st, me, m, q, b, slug):
    h = product(st, slug)['history']
    sold = [s for s in st.sales.values() if st.listings[s['listing']]['product'] == slug and s['status'] == 'completed']
    low = min((l['ask_price'] for l in st.active(slug)), default=None)
    last = int(sold[-1]['price']) if sold else None
    return {'option_type': h['option_type'], 'history': [{'date': d, 'sold_price_avg': p} for d, p in h['points']],
            'options': [{'slug': s, 'name': n, 'recent_sold_price_avg': h['points'][-1][1][i], 'last_sold': last,
                         'current_lowest_price': low} for i, (s, n) in enumerate(h['options'])]}

def filtered(st, slug, q):
    want = [v for k, v in q.items() if k == 'condition']
    return [l for l in st.active(slug) if not want or l['condition'] in want[0].split(',')]

@route('GET', r'v[23]/product/listings/([\w-]+)')
def product_listings(st, me, m, q, b, slug):
    product(st, slug)
    return [st.listing_json(l, me) for l in page_of(sorted(filtered(st, slug, q), key=lambda l: l['ask_price']), q)[0]]

@route('GET', r'v3/product/listings/([\w-]+)/filters')
def listing_filters(st, me, m, q, b, slug):
    product(st, slug)
    have = {l['condition'] for l in st.active(slug)}
    return [{'slug': 'condition', 'name': 'Condition', 'type': 'select', 'multiple': True,
             'choices': [{'slug': s, 'name': n} for s, n in st.s['conditions'] if s in have]}]

@route('GET', r'v3/product/listings/count/([\w-]+)')
def listing_count(st, me, m, q, b, slug):
    return {'listings_count': len(filtered(st, slug, q))}

# --- Older v1 device and BYOD pages (DeprecatedService): a device is a product plus its specs ---
def ask_range(st, slug):
    asks = [l['ask_price'] for l in st.active(slug)]
    return min(asks, default=0), max(asks, default=0)

def device_json(st, slug):
    p, spec = product(st, slug), st.s.get('devices', {}).get(slug, {})
    low, high = ask_range(st, slug)
    return dict(spec, id=list(st.products).index(slug) + 1, slug=slug, name=p['name'], display_name=p['name'],
                manufacturer=p['brand'], description=p.get('description'), url_image=f'{st.host}/static/product/{slug}.png',
                url_share=f'/device/{slug}', url_sell=f'/listing/new/{slug}',
                price_low=low, price_high=high)

def stub_of(st, slug):
    stub = next((d for d in st.s.get('device_stubs', []) if d['slug'] == slug), None)
    if stub is None:
        raise Fail(404, {'message': 'No such device.'})
    return stub

def byod_of(st, key):
    byod = next((d for d in st.s.get('byod', []) if d['slug'] == key), None)
    if byod is None:
        raise Fail(404, {'message': 'No such BYOD program.'})
    return byod

def listing_deprecated(st, l, me):
    seller = st.users[l['seller']]
    return {'code': l['code'], 'headline': l.get('headline'), 'total_price': int(l['ask_price']), 'ask_price': int(l['ask_price']),
            'sale_fee': int(st.fee(l['ask_price'])), 'condition': dict(st.s['conditions']).get(l['condition']),
            'location': seller.get('location'), 'ship_from_location': seller.get('location'), 'country': seller.get('country'),
            'is_seller': me == l['seller'],
            'quantity': l['quantity'], 'seller': st.duser(l['seller']), 'date_created': l.get('date_created'),
            'share_url': f'/listing/view/{l["code"]}', 'is_active': l['status'] == 'active', 'device': device_json(st, l['product']),
            'is_buyable': l['status'] == 'active' and l['quantity'] > 0 and me != l['seller'], 'is_subscribed': bool(me and me in l['subscribers'])}

@route('GET', r'v1/listing/(\w+)/view')                 # ListingDeprecated with its images (PhotoGalleryActivity)
def listing_deprecated_view(st, me, m, q, b, code):
    l = listing(st, code)
    thumb = lambda t: t.get('url') if isinstance(t, dict) else t   # the older model's thumbnail is a URL
    return dict(listing_deprecated(st, l, me), images=[{'url': i['url'], 'thumbnail': thumb(i.get('thumbnail'))} for i in l['images']])

@route('GET', r'v1/device/slug-type/([\w-]+)')        # DevicePage{slug_type}: device, stub
def device_slug_type(st, me, m, q, b, slug):
    if slug in st.products:
        return {'slug_type': 'device'}
    stub_of(st, slug)
    return {'slug_type': 'stub'}

@route('GET', r'v1/device/([\w-]+)/info')
def device_info(st, me, m, q, b, slug):
    return device_json(st, slug)

@route('GET', r'v1/device/([\w-]+)/listings')          # ?byod: only listings on the program's carriers
def device_listings(st, me, m, q, b, slug):
    product(st, slug)
    carriers = byod_of(st, q['byod'])['carriers'] if q.get('byod') else None
    act = [l for l in sorted(st.active(slug), key=lambda l: l['ask_price']) if carriers is None or l['carrier'] in carriers]
    sold = [st.listings[s['listing']] for s in st.sales.values()
            if st.listings[s['listing']]['product'] == slug and s['status'] in ('paid', 'shipped', 'completed')]
    return {'active_listings': [listing_deprecated(st, l, me) for l in act],
            'recent_orders': [listing_deprecated(st, l, me) for l in sold],
            'is_subscribed': bool(me and slug in st.product_alerts.get(me, {}))}

@route('GET', r'v1/device/stub/([\w-]+)')
def device_stub(st, me, m, q, b, slug):
    stub = stub_of(st, slug)
    devices = [device_json(st, d) for d in stub['devices']]
    return {'name': stub['name'], 'slug': slug, 'description': stub.get('description'), 'is_featured': stub.get('is_featured', False),
            'price_low': min((d['price_low'] for d in devices if d['price_low']), default=0),
            'price_high': max((d['price_high'] for d in devices), default=0),
            'listing_count': sum(len(st.active(d)) for d in stub['devices']), 'devices': devices}

def device_prices(st, slug):
    h = product(st, slug)['history']
    low, high = ask_range(st, slug)
    sold = [s for s in st.sales.values() if st.listings[s['listing']]['product'] == slug and s['status'] == 'completed']
    names = [n for _, n in h['options']]
    prices = [{'size': n, 'price': h['points'][-1][1][i], 'low': low, 'high': high} for i, n in enumerate(names)]
    return h, sold, names, prices

@route('GET', r'v1/device/prices/([\w-]+)')            # DevicePrice{device_name, device_slug, prices, average, lastSold, price_history}
def device_price(st, me, m, q, b, slug):
    h, sold, names, prices = device_prices(st, slug)
    return {'device_name': st.products[slug]['name'], 'device_slug': slug, 'prices': prices,
            'average': [{'size': n, 'price': round(sum(p[1][i] for p in h['points']) / len(h['points']))} for i, n in enumerate(names)],
            'lastSold': [{'size': n, 'price': int(sold[-1]['price'])} for n in names] if sold else [],
            'price_history': [{'date': d[:7], 'prices': [{'size': n, 'price': v[i]} for i, n in enumerate(names)]} for d, v in h['points']]}

@route('GET', r'v1/device/prices/([\w-]+)/recent')     # List<RecentDevicePrice{name, data}>
def device_price_recent(st, me, m, q, b, slug):
    h, sold, names, prices = device_prices(st, slug)
    return [{'name': n, 'data': {'last_sold_price': int(sold[-1]['price']) if sold else 0, 'recent_sold_price_avg': p['price'],
                                 'current_low_price': p['low']}} for n, p in zip(names, prices)]

@route('GET', r'v1/byod/([\w-]+)')                    # Byod{name, slug, about, galraroAbout, shareUrl, banner, sim, rows}
def byod_home(st, me, m, q, b, key):
    byod = byod_of(st, key)
    rows = [dict(products_row(st, me, [d for d in byod['devices'] if d in st.products], {}, byod['name']), target=f'/byod/{key}/list')]
    return {'name': byod['name'], 'slug': key, 'about': byod.get('about'), 'galraroAbout': byod.get('galraro_about'),
            'shareUrl': f'/byod/{key}', 'banner': {'url': f'{st.host}/static/byod/{key}.png', 'width': 1200, 'height': 400},
            'sim': {'url': f'{st.host}/static/byod/{key}-sim.png'}, 'rows': rows}

@route('GET', r'v2/product/subscribe/([\w-]+)', auth=True)
def product_alert_form(st, me, m, q, b, slug):
    product(st, slug)
    v = st.product_alerts.get(me, {}).get(slug, {})
    return st.form([], {}, fields=[
        st.field('max_price', 'Highest price', 'PriceInput', v, {}, required=False),
        st.field('condition', 'Condition', 'Select', v, {}, required=False, choices=st.s['conditions'])])

@route('POST', r'v2/product/subscribe/([\w-]+)', auth=True)
def product_alert(st, me, m, q, b, slug):
    product(st, slug)
    st.product_alerts.setdefault(me, {})[slug] = {k: b.get(k) for k in ('max_price', 'condition')}
    return product_alert_form(st, me, m, q, b, slug)

@route('POST', r'v2/product/unsubscribe/([\w-]+)', auth=True)
def product_unalert(st, me, m, q, b, slug):
    st.product_alerts.get(me, {}).pop(slug, None)
    return {}

# ---------------- listings ----------------
def listing(st, code, seller=None):
    l = st.listings.get(code)
    if l is None:
        raise Fail(404, {'message': 'No such listing.'})
    if seller and l['seller'] != seller:
        raise Fail(403, {'message': 'Only the seller may do this.'})
    return l

@route('GET', r'v2/listing/view/(\w+)')
def listing_view(st, me, m, q, b, code):
    return st.listing_json(listing(st, code), me)

@route('GET', r'v2/listing/(subscribe|unsubscribe)/(\w+)', auth=True)
def watch(st, me, m, q, b, action, code):
    subs = listing(st, code)['subscribers']
    if action == 'subscribe' and me not in subs:
        subs.append(me)
    elif action == 'unsubscribe' and me in subs:
        subs.remove(me)
    return {}

@route('GET', r'v3/listing/new/([\w-]+)', auth=True)
def create_form(st, me, m, q, b, slug):
    return st.form(st.listing_groups({'quantity': '1'}, {}), {}, product=st.product_json(product(st, slug)['slug'], me),
                   price_queues=[f'Recent sales average ${product(st, slug)["history"]["points"][-1][1][0]}'])

@route('GET', r'v2/listing/new/([\w-]+)', auth=True)   # the older one-page form (CreateListingActivity): its fields ungrouped
def create_form_v2(st, me, m, q, b, slug):
    f = create_form(st, me, m, q, b, slug)
    return dict(f, groups=[], fields=[c for g in f['groups'] for c in g['fields']])

@route('POST', r'v2/listing/new/([\w-]+)', auth=True)
def create_listing_v2(st, me, m, q, b, slug):
    return create_listing(st, me, m, q, b, slug)

@route('POST', r'v3/listing/new/validate/([\w-]+)', auth=True)
def validate_group(st, me, m, q, b, slug):
    e = st.check_listing(b, only=b.get('group'))
    return st.form([g for g in st.listing_groups(b, e) if g['title'] == b.get('group')], e)

@route('POST', r'v3/listing/new/([\w-]+)', auth=True)
def create_listing(st, me, m, q, b, slug):
    product(st, slug)
    if not st.users[me].get('paypal_linked'):
        return st.form(st.listing_groups(b, {}), {}) | {'form_errors': {'__all__': ['Link a PayPal account first.']}}
    e = st.check_listing(b)
    if e:
        return st.form(st.listing_groups(b, e), e)
    code = st.next_id('L')
    st.listings[code] = {'code': code, 'product': slug, 'seller': me, 'status': 'active', 'carrier': b['carrier'],
                         'ask_price': money(b['ask_price']), 'quantity': int(b['quantity']), 'condition': b['condition'],
                         'headline': b['headline'], 'description': b.get('description', ''), 'ship_from_zip': b['ship_from_zip'],
                         'date_created': now(), 'images': [], 'subscribers': []}
    return st.form(st.listing_groups(b, {}), {}, listing_code=code)

EDITABLE = ('condition', 'carrier', 'quantity', 'ask_price', 'headline', 'description', 'ship_from_zip')

@route('GET', r'v2/listing/edit/(\w+)', auth=True)   # ungrouped, as the v2 new form: the one-page form reads only those, the edit screens either
def edit_form(st, me, m, q, b, code):
    l = listing(st, code, me)
    g = st.listing_groups({k: str(l.get(k, '')) for k in EDITABLE}, {})
    return st.form([], {}, listing_code=code, fields=[c for x in g for c in x['fields']])

@route('POST', r'v2/listing/edit/(\w+)', auth=True)
def edit_listing(st, me, m, q, b, code):
    l = listing(st, code, me)
    v = b   # the whole form as the edit screens post it: a field they leave out (emptied) is empty
    e = st.check_listing(v)
    if not e:
        l.update(condition=v['condition'], carrier=v['carrier'], quantity=int(v['quantity']), ask_price=money(v['ask_price']),
                 headline=v['headline'], description=v.get('description', ''), ship_from_zip=v['ship_from_zip'])
    return st.form(st.listing_groups(v, e), e, listing_code=code)

@route('POST', r'v2/listing/(\w+)/status', auth=True)
def listing_status(st, me, m, q, b, code):
    l = listing(st, code, me)
    if b.get('status') == 'cancel' and l['status'] == 'active':
        l['status'] = 'cancelled'
    elif b.get('status') == 'reactivate' and l['status'] in ('cancelled', 'expired') and l['quantity'] > 0:
        l['status'] = 'active'
    else:
        raise Fail(400, {'message': f'Cannot {b.get("status")} a listing that is {l["status"]}.'})
    return {}

@route('POST', r'v2/listing/extend/(\w+)', auth=True)
def extend(st, me, m, q, b, code):
    l = listing(st, code, me)
    base = datetime.datetime.now(datetime.timezone.utc)
    l['date_expires'] = (base + datetime.timedelta(days=30)).strftime('%Y-%m-%dT%H:%M:%SZ')
    return {'message': f'Listing extended until {l["date_expires"][:10]}.'}

def files_of(h, body):
    ctype = h.headers.get('Content-Type', '')
    mb = re.search(r'boundary="?([^";]+)"?', ctype)
    if not mb:
        return []
    parts = body.split(b'--' + mb.group(1).encode())
    return [p.split(b'\r\n\r\n', 1)[1].rstrip(b'\r\n') for p in parts if b'filename=' in p.split(b'\r\n\r\n', 1)[0]]

def add_images(st, target, files, owner):
    for data in files:
        iid = st.seq = st.seq + 1
        st.media[f'{owner}/{iid}'] = data
        url = f'{st.host}/media/{owner}/{iid}'
        target.append({'id': iid, 'url': url, 'thumbnail': url,
                       'sort_rank': len(target), 'height': 0, 'width': 0})

@route('POST', r'v2/listing/photo-upload/(\w+)', auth=True)
def listing_photos(st, me, m, q, b, code):
    add_images(st, listing(st, code, me)['images'], b['__files__'], code)
    return {}

@route('DELETE', r'v2/listing/(\w+)/image/(\d+)', auth=True)
def delete_image(st, me, m, q, b, code, iid):
    l = listing(st, code, me)
    l['images'] = [i for i in l['images'] if str(i['id']) != iid]
    return {}

@route('POST', r'v2/listing/(\w+)/sort-images', auth=True)
def sort_images(st, me, m, q, b, code):
    l = listing(st, code, me)
    order = {i['id']: n for n, i in enumerate(b if isinstance(b, list) else [])}
    l['images'].sort(key=lambda i: order.get(i['id'], len(order)))
    for n, i in enumerate(l['images']):
        i['sort_rank'] = n
    return {}

@route('GET', r'v1/listings/(\w+)/medias')
def listing_media(st, me, m, q, b, code):
    l = listing(st, code)
    return paged([{'url': st.host + v, 'thumbnail': st.host + v.rsplit('.', 1)[0] + '.gif'} for v in l.get('videos', [])],
                 q, f'/api/app/v1/listings/{code}/medias')

@route('GET', r'v2/listing/fees')
def fees(st, me, m, q, b):
    return {k: v for k, v in st.s['fees'].items()}

# ---------------- buying, PayPal ----------------
def addon(price, title, help, receiver):
    return {'price': money(price), 'title': title, 'help_text': help, 'receiver': receiver}

def tax_rate(st, addr):
    return st.s['tax_rates'].get((addr or {}).get('state'), 0.0)

@route('GET', r'v2/listing/buy/(\w+)', auth=True)
def buy_form(st, me, m, q, b, code):
    l = listing(st, code)
    ask, fee = money(l['ask_price']), st.fee(l['ask_price'])
    default = next((a for a in st.addresses.get(me, []) if a.get('is_default')), None)
    return {'amount_total': ask, 'amount_galraro': fee, 'amount_seller': money(ask - fee),
            'add_tax': addon(ask * tax_rate(st, default), 'Sales tax', 'Tax for the shipping address.', 'state'),
            'warranty_plan': addon(ask * st.s['warranty_rate'], 'Warranty plan', 'One year of cover.', 'galraro'),
            'express_shipping': addon(l.get('express_shipping_price', 0), 'Express shipping', 'Two-day delivery.', 'seller')}

@route('POST', r'v2/listing/buy/(\w+)', auth=True)
def buy(st, me, m, q, b, code):
    l = listing(st, code)
    if l['seller'] == me:
        return {'success': False, 'message': 'You cannot buy your own listing.'}
    if l['status'] != 'active' or l['quantity'] < 1:
        return {'success': False, 'message': 'This listing is no longer available.'}
    addr = st.address(me, b['shipping_address']) if b.get('shipping_address') else \
        next((a for a in st.addresses.get(me, []) if a.get('is_default')), None)   # none named: the buyer's default
    if addr is None:
        return {'success': False, 'message': 'Choose a shipping address.'}
    ask = money(l['ask_price'])
    express = money(l.get('express_shipping_price', 0)) if truthy(b.get('express_shipping')) else 0.0
    warranty = money(ask * st.s['warranty_rate']) if truthy(b.get('warranty_plan')) else 0.0
    tax = money(ask * tax_rate(st, addr)) if b.get('add_tax', 'true') != 'false' else 0.0
    sale = st.next_id('S')
    l['quantity'] -= 1
    if l['quantity'] == 0:
        l['status'] = 'sold'
    st.sales[sale] = {'code': sale, 'listing': code, 'buyer': me, 'seller': l['seller'], 'quantity': 1, 'price': ask,
                      'fee': st.fee(ask), 'tax': tax, 'addon': warranty, 'shipping': express, 'express': bool(express),
                      'total': money(ask + tax + warranty + express), 'status': 'pending_payment', 'date_sold': now(),
                      'ship_by': now(days=3),
                      'address': dict(addr), 'shipments': [], 'images': []}
    return {'success': True, 'message': None, 'url': f'{st.host}/paypal/checkout/{sale}', 'sale_uuid': sale,
            'user_confirmation_required': False}

@route('POST', r'v2/listing/tax_preview/(\w+)', auth=True)
def tax_preview(st, me, m, q, b, code):
    l = listing(st, code)
    r = tax_rate(st, st.address(me, b.get('address_id')))
    ask = money(l['ask_price'])
    return {'listing': {'tax_amount': money(ask * r)}, 'warranty_plan': {'tax_amount': money(ask * st.s['warranty_rate'] * r)},
            'express_shipping': {'tax_amount': money(l.get('express_shipping_price', 0) * r)}}

def sale_of(st, code, me, role=None):
    s = st.sales.get(code)
    if s is None or me not in (s['buyer'], s['seller']):
        raise Fail(404, {'message': 'No such sale.'})
    if role and s[role] != me:
        raise Fail(403, {'message': f'Only the {role} may do this.'})
    return s

def pay(s):
    if s['status'] == 'pending_payment':
        s['status'] = 'paid'

@route('GET', r'v2/sale/payment/confirm/(\w+)', auth=True)
def payment_info(st, me, m, q, b, code):
    s = sale_of(st, code, me, 'buyer')
    return {'address': s['address'], 'total': s['total'], 'items': st.sale_items(s, me)}

@route('POST', r'v2/sale/payment/confirm/(\w+)', auth=True)
def payment_confirm(st, me, m, q, b, code):
    pay(sale_of(st, code, me, 'buyer'))
    return {}

@route('GET', r'v2/sale/payment/status/(\w+)', auth=True)
def payment_status(st, me, m, q, b, code):
    s = sale_of(st, code, me)
    if s['status'] == 'pending_payment':
        raise Fail(402, {'message': 'The payment has not gone through yet.'})
    return {'sale_code': s['code']}

@route('GET', r'v2/sale/view/(\w+)', auth=True)
def sale_view(st, me, m, q, b, code):
    return st.sale_json(sale_of(st, code, me), me)

@route('POST', r'v2/sale/action/ship/(\w+)', auth=True)
def ship(st, me, m, q, b, code):
    s = sale_of(st, code, me, 'seller')
    if s['status'] not in ('paid', 'shipped'):
        raise Fail(400, {'message': 'Only a paid sale can be shipped.'})
    if not b.get('shipping_company') or not b.get('tracking_number'):
        raise Fail(400, {'message': 'Give the shipping company and tracking number.'})
    for sh in s['shipments']:
        sh['is_active'] = False
    s['shipments'].append({'from_user': st.duser(me), 'from_role': b.get('from_role', 'seller'), 'date_shipped': now(),
                           'status': 'in_transit', 'tracking_url': f'/track/{b["tracking_number"]}', 'is_active': True,
                           'shipping_company': b['shipping_company'], 'comment': b.get('comment'),
                           'tracking_number': b['tracking_number']})
    s['status'] = 'shipped'
    if b.get('comment'):
        st.add_comment(s['listing'], me, b['comment'], sale=code)
    return {}

@route('POST', r'v2/sale/action/complete/(\w+)', auth=True)
def complete(st, me, m, q, b, code):
    s = sale_of(st, code, me, 'buyer')
    if s['status'] != 'shipped':
        raise Fail(400, {'message': 'Only a shipped sale can be completed.'})
    score = int(b.get('score') or 0)    # the app's thumbs (-1, 0 neutral, 1) or 1 to 5
    if not -1 <= score <= 5:
        raise Fail(400, {'message': 'Rate the seller from -1 to 5.'})
    s['status'] = 'completed'
    s['received'] = truthy(b.get('received', 'true'))
    s['rating'] = {'score': score, 'score_name': ['Neutral', 'Poor', 'Fair', 'Good', 'Very good', 'Excellent', 'Negative'][score],
                   'date_rated': now(), 'comment': b.get('comment'), 'from_user': st.duser(me),
                   'about_user': st.duser(s['seller']), 'product': st.products[st.listings[s['listing']]['product']]['name']}
    return {}

@route('POST', r'v2/sale/action/comment/(\w+)', auth=True)
def sale_comment(st, me, m, q, b, code):
    s = sale_of(st, code, me)
    if not (b.get('comment') or '').strip():
        raise Fail(400, {'message': 'Write a message.'})
    st.add_comment(s['listing'], me, b['comment'], sale=code)
    return {}

@route('POST', r'v2/sale/action/photo-upload/(\w+)', auth=True)
def sale_photos(st, me, m, q, b, code):
    add_images(st, sale_of(st, code, me)['images'], b['__files__'], code)
    return {}

@route('POST', r'v2/listing/comment/(\w+)', auth=True)
def listing_comment(st, me, m, q, b, code):
    l = listing(st, code)
    if not (b.get('comment') or '').strip():
        raise Fail(400, {'message': 'Write a comment.'})
    st.add_comment(code, me, b['comment'].strip())
    if truthy(b.get('subscribe')) and me not in l['subscribers']:
        l['subscribers'].append(me)
    return {}

@route('POST', r'v2/listing/comment/report/(\d+)', auth=True)
def report(st, me, m, q, b, cid):
    if not any(str(c['id']) == cid for c in st.comments):
        raise Fail(404, {'message': 'No such comment.'})
    st.reports.append({'comment': int(cid), 'by': me, 'reason': b.get('reason'), 'comments': b.get('comments')})
    return {}

# ---------------- ESN ----------------
def luhn(d):
    total = 0
    for i, c in enumerate(reversed(d)):
        n = int(c) * (2 if i % 2 else 1)
        total += n - 9 if n > 9 else n
    return total % 10 == 0

@route('GET', r'esn/credit', auth=True)
def esn_credit(st, me, m, q, b):
    u = st.users[me]
    return {'remaining_free': u['esn_free'], 'remaining_paid': u['esn_paid']}

@route('POST', r'esn/check', auth=True)
def esn_check(st, me, m, q, b):
    u, esn = st.users[me], re.sub(r'\D', '', b.get('esn', ''))
    if not esn:
        raise Fail(400, {'message': 'Enter an ESN, MEID or IMEI.'})
    paid = u['esn_free'] == 0
    if paid and u['esn_paid'] == 0:
        raise Fail(402, {'message': 'No checks left.'})
    u['esn_paid' if paid else 'esn_free'] -= 1
    task = st.next_id('T')
    st.tasks[task] = (me, esn)
    return {'task_id': task, 'wait_time': 1000, 'is_paid': paid}

@route('GET', r'esn/check', auth=True)
def esn_result(st, me, m, q, b):
    owner, esn = st.tasks.get(q.get('task_id'), (None, None))
    if owner != me:
        raise Fail(404, {'message': 'No such check.'})
    e = st.s['esn']
    if len(esn) not in (14, 15, 18) or (len(esn) == 15 and not luhn(esn)):
        results = [{'category': 'format', 'level': 'invalid', 'summary': 'Not a valid number', 'description': 'Check the digits.'}]
    else:
        results = [dict(r) for k in ('reported', 'financed') for n, r in e[k].items() if n == esn] or \
                  [{'category': 'blacklist', 'level': 'success', 'summary': 'Clean', 'description': 'No reports found.'}]
    matches = [st.product_json(s, me) for s, p in st.products.items() if esn[:8] in p.get('tac', [])]
    return {'results': results, 'product_matches': matches, 'deals': e['deals']}

# ---------------- trade-in ----------------
def offers_for(st, q):
    return [o for o in st.s['tradein']['offers'] if o['product'] == q.get('product')
            and all(o.get(k) == v for k, v in q.items() if k in ('carrier', 'storage'))]

def offer_json(st, o, me):
    p = next(p for p in st.s['tradein']['partners'] if p['code'] == o['partner'])
    best = max(o['conditions'].values())
    return {'uuid': o['uuid'], 'product': st.product_json(o['product'], me),
            'partner': {'business': {'code': p['code'], 'display_name': p['display_name']}, 'price': best,
                        'price_lock_days': p['price_lock_days'], 'payment_speed_days': p['payment_speed_days'],
                        'payment_methods': p['payment_methods'], 'is_active': True, 'is_featured': False},
            'carrier': next({'slug': c['slug'], 'name': c['name']} for c in st.s['carriers'] if c['slug'] == o['carrier']),
            'storage': {'slug': o['storage'], 'name': o['storage'].upper().replace('GB', ' GB')},
            'is_featured': False, 'is_active': True,
            'conditions': {k: {'name': dict(st.s['conditions']).get(k, k), 'price': v,
                               'referral_url': f'{st.host}/trade-in/referral/{o["uuid"]}/{k}'} for k, v in o['conditions'].items()}}

@route('GET', r'trade-in/v1/offers/filters')
def tradein_filters(st, me, m, q, b):
    offs = offers_for(st, {'product': q.get('product')})
    return [{'slug': k, 'name': k.title(), 'type': 'select',
             'choices': [{'slug': v, 'name': v} for v in sorted({o[k] for o in offs})]} for k in ('carrier', 'storage')]

@route('GET', r'trade-in/v1/offers/offer')
def tradein_stats(st, me, m, q, b):
    prices = [max(o['conditions'].values()) for o in offers_for(st, q)]
    return {'offer_count': len(prices), 'offer_price_min': min(prices, default=0), 'offer_price_max': max(prices, default=0),
            'offer_price_avg': money(sum(prices) / len(prices)) if prices else 0, 'is_featured': False, 'is_active': bool(prices)}

@route('GET', r'trade-in/v1/offers')
def tradein_offers(st, me, m, q, b):
    offs = sorted(offers_for(st, q), key=lambda o: -max(o['conditions'].values()))
    return paged([offer_json(st, o, me) for o in offs], q, '/api/app/trade-in/v1/offers')

@route('GET', r'trade-in/v1/offers/(\w+)/referral')
def tradein_referral(st, me, m, q, b, oid):
    o = next((o for o in st.s['tradein']['offers'] if o['uuid'] == oid), None)
    if o is None or (q.get('condition') and q['condition'] not in o['conditions']):
        return {'success': False, 'message': 'This offer is no longer available.'}
    return {'success': True, 'url': f'{st.host}/trade-in/referral/{oid}/{q.get("condition") or max(o["conditions"], key=o["conditions"].get)}'}

# ---------------- users ----------------
def user(st, code):
    u = st.users.get(code) or st.user_by('username', code)
    if u is None:
        raise Fail(404, {'message': 'No such user.'})
    return u

def business(st, slug):
    p = next((p for p in st.s['tradein']['partners'] if p['code'] == slug), None)
    if p is None:
        raise Fail(404, {'message': 'No such business.'})
    return {'slug': p['code'], 'display_name': p['display_name'], 'is_trusted': True, 'is_enterprise': True,
            'description': f'Pays in {p["payment_speed_days"]} days.', 'ratings': st.ratings(p['code'])}

@route('GET', r'v1/profiles/self', auth=True)
def self_profile(st, me, m, q, b):
    u = st.users[me]
    return {'username': u['username'], 'profile': st.user_json(u), 'business': None}

@route('GET', r'v1/profile/(?!edit$)(\w+)')
def profile_r1(st, me, m, q, b, code):
    u = user(st, code)
    return {'username': u['username'], 'profile': st.user_json(u)}

@route('GET', r'v1/profiles/user/(\w+)')
def other_profile(st, me, m, q, b, code):
    return st.user_json(user(st, code))

@route('GET', r'v1/profiles/business/(\w+)')
def business_profile(st, me, m, q, b, slug):
    return business(st, slug)

@route('GET', r'v1/profiles/business/(\w+)/medias')
def business_media(st, me, m, q, b, slug):
    business(st, slug)
    return paged([], q, f'/api/app/v1/profiles/business/{slug}/medias')

@route('GET', r'v3/business/listings/active/(\w+)')
def business_listings(st, me, m, q, b, slug):
    business(st, slug)
    return []

@route('GET', r'v3/business/feedbacks/received/(\w+)')
def business_feedback(st, me, m, q, b, slug):
    business(st, slug)
    return {'ratings': []}

def listings_of(st, me, kind, who, q):
    sales = sorted(st.sales.values(), key=lambda s: s['date_sold'], reverse=True)
    if kind == 'active':
        rows = [st.user_listing(l, me) for l in st.listings.values() if l['seller'] == who and l['status'] == 'active']
    elif kind == 'pending':
        rows = [st.user_listing(st.listings[s['listing']], me, s) for s in sales
                if who in (s['seller'], s['buyer']) and s['status'] in ('pending_payment', 'paid', 'shipped')]
    elif kind == 'closed':
        rows = [st.user_listing(l, me) for l in st.listings.values() if l['seller'] == who and l['status'] in ('cancelled', 'expired')]
    else:
        role = 'buyer' if kind == 'bought' else 'seller'
        rows = [st.user_listing(st.listings[s['listing']], me, s) for s in sales if s[role] == who and s['status'] != 'pending_payment']
    return page_of(rows, q)[0]

@route('GET', r'v2/user/listings/(active|sold)(?:/(\w*))?', auth=True)
def user_listings_of(st, me, m, q, b, kind, who):
    return listings_of(st, me, kind, user(st, who)['code'] if who else me, q)

@route('GET', r'v2/user/listings/(pending|closed|bought)', auth=True)
def user_listings(st, me, m, q, b, kind):
    return listings_of(st, me, kind, me, q)

@route('GET', r'v2/user/profile/listing/subscriptions', auth=True)
def watched(st, me, m, q, b):
    return page_of([st.user_listing(l, me) for l in st.listings.values() if me in l['subscribers']], q)[0]

@route('GET', r'v2/user/profile/product/subscriptions', auth=True)
def alerts(st, me, m, q, b):
    return page_of([{'listing': None, 'product': st.product_json(s, me), 'sale': None, 'date_updated': None}
                    for s in st.product_alerts.get(me, {})], q)[0]

@route('GET', r'v2/user/feedbacks/received(?:/(\w*))?', auth=True)
def feedback(st, me, m, q, b, who):
    code = user(st, who)['code'] if who else me
    return {'ratings': page_of([s['rating'] for s in st.sales.values() if s.get('rating') and s['seller'] == code], q)[0]}

@route('GET', r'v2/user/dashboard', auth=True)
def dashboard(st, me, m, q, b):
    def preview(rows):
        return {'total_count': len(rows), 'items': rows[:3]}
    return {'recent_purchases': preview(listings_of(st, me, 'bought', me, {})),
            'active_listings': preview(listings_of(st, me, 'active', me, {})),
            'open_sales': preview([r for r in listings_of(st, me, 'pending', me, {}) if st.sales[r['sale']]['seller'] == me]),
            'subscriptions': preview(watched(st, me, m, {}, b))}

@route('GET', r'v2/user/address/all', auth=True)
def addresses(st, me, m, q, b):
    return {'addresses': st.addresses.get(me, [])}

@route('GET', r'v2/user/address/add', auth=True)
def address_form(st, me, m, q, b):
    return st.form([], {}, fields=st.address_fields({}, {}))

@route('POST', r'v2/user/address/add', auth=True)
def address_add(st, me, m, q, b):
    return st.save_address(me, b)

@route('GET', r'v2/user/address/edit/(\d+)', auth=True)
def address_edit_form(st, me, m, q, b, aid):
    a = st.address(me, aid)
    return st.form([], {}, fields=st.address_fields({k: str(v) for k, v in a.items()}, {}))

@route('POST', r'v2/user/address/edit/(\d+)', auth=True)
def address_edit(st, me, m, q, b, aid):
    return st.save_address(me, b, st.address(me, aid))

@route('POST', r'v2/user/address/remove/(\d+)', auth=True)
def address_remove(st, me, m, q, b, aid):
    st.addresses[me].remove(st.address(me, aid))
    return {}

@route('GET', r'v2/user/paypal/check', auth=True)
def paypal_check(st, me, m, q, b):
    ok = bool(st.users[me].get('paypal_linked'))
    return {'success': ok, 'message': None if ok else 'Link a PayPal account to sell.', 'status': 'linked' if ok else 'not_linked'}

@route('GET', r'v2/user/paypal/start', auth=True)
def paypal_start(st, me, m, q, b):
    key = secrets.token_hex(8)
    st.connect[key] = me
    return {'success': True, 'url': f'{st.host}/paypal/connect/{key}'}

@route('GET', r'v1/profile/edit', auth=True)
def profile_form(st, me, m, q, b):
    u = st.users[me]
    first, _, last = u['display_name'].partition(' ')
    v = {'first_name': first, 'last_name': last, 'location': u.get('location')}
    return st.form([], {}, fields=[st.field('first_name', 'First name', 'TextInput', v, {}),
                                   st.field('last_name', 'Last name', 'TextInput', v, {}),
                                   st.field('location', 'Location', 'TextInput', v, {}, required=False)])

@route('POST', r'v1/profile/edit', auth=True)
def profile_edit(st, me, m, q, b):
    if not b.get('first_name') or not b.get('last_name'):
        return {'success': False, 'message': 'First and last name are required.', 'status': 'invalid'}
    u = st.users[me]
    u['display_name'] = f'{b["first_name"]} {b["last_name"]}'
    u['location'] = b.get('location', u.get('location'))
    return {'success': True, 'message': 'Profile saved.', 'status': 'saved'}

# ---------------- FAQ ----------------
def book_json(c, n):
    return {'slug': c['slug'], 'title': c['title'], 'description': None, 'sort_rank': n, 'active': True,
            'featured': n == 0, 'date_updated': None}

def questions(st):
    return [(c, n, qq) for c in st.s['faq'] for n, qq in enumerate(c['questions'])]

def question_json(qq, n):
    return {'title': qq['title'], 'slug': qq['slug'], 'sort_rank': n, 'has_video': False}

@route('GET', r'v1/faq/books')
def faq_books(st, me, m, q, b):
    return [book_json(c, n) for n, c in enumerate(st.s['faq'])]

@route('GET', r'v1/faq/book/([\w-]+)')
def faq_book(st, me, m, q, b, slug):
    return [question_json(qq, n) for c, n, qq in questions(st) if c['slug'] == slug]

@route('GET', r'v1/faq/search')
def faq_search(st, me, m, q, b):
    w = (q.get('query') or '').lower()
    return [question_json(qq, n) for c, n, qq in questions(st) if w in (qq['title'] + qq['body_html']).lower()]

@route('GET', r'v1/faq/answer/([\w-]+)')
def faq_answer(st, me, m, q, b, slug):
    for c, n, qq in questions(st):
        if qq['slug'] == slug:
            return {'slug': slug, 'title': qq['title'], 'video_url': '', 'body_html': qq['body_html'],
                    'books': [book_json(c, st.s['faq'].index(c))], 'active': True, 'featured': False,
                    'date_updated': None, 'rating': qq.get('rating', 0),
                    'related_items': [question_json(o, k) for k, o in enumerate(c['questions']) if o is not qq]}
    raise Fail(404, {'message': 'No such answer.'})

@route('POST', r'v1/faq/rate/([\w-]+)')
def faq_rate(st, me, m, q, b, slug):
    for c, n, qq in questions(st):
        if qq['slug'] == slug:
            qq['rating'] = int(b.get('rating') or 0)
            return {}
    raise Fail(404, {'message': 'No such answer.'})

# ---------------- HTML pages in place of PayPal and partner sites ----------------
def html(title, body):
    return f'<!doctype html><html><head><title>{title}</title></head><body><h1>{title}</h1>{body}</body></html>'

def web(st, path):
    m = re.match(r'/paypal/checkout/(\w+)$', path)
    if m and m.group(1) in st.sales:
        s = st.sales[m.group(1)]
        return html('PayPal checkout', f'<p>Pay ${s["total"]:.2f} for sale {s["code"]}.</p>'
                    f'<a id="pay" href="/sale/{s["code"]}/pp4mp/confirm">Pay now</a> '
                    f'<a id="cancel" href="/listing/buy/{s["listing"]}">Cancel</a>')
    m = re.match(r'/sale/(\w+)/pp4mp/confirm$', path)
    if m and m.group(1) in st.sales:
        pay(st.sales[m.group(1)])
        return html('Payment approved', f'<a id="done" href="/sale/{m.group(1)}/thanks">Continue</a>')
    m = re.match(r'/sale/(\w+)/thanks$', path)
    if m and m.group(1) in st.sales:
        return html('Thank you', f'<p>Sale {m.group(1)} is {st.sales[m.group(1)]["status"]}.</p>')
    m = re.match(r'/listing/buy/(\w+)$', path)
    if m:
        return html('Checkout cancelled', f'<a href="/listing/view/{m.group(1)}">Back to the listing</a>')
    m = re.match(r'/paypal/connect/(\w+)(/done)?$', path)
    if m and m.group(1) in st.connect:
        if m.group(2):
            st.users[st.connect.pop(m.group(1))]['paypal_linked'] = True
            return html('PayPal linked', '<p>You can now sell.</p>')
        return html('Link PayPal', f'<a id="link" href="/paypal/connect/{m.group(1)}/done">Agree and link</a>')
    m = re.match(r'/trade-in/referral/(\w+)/(\w+)$', path)
    if m:
        return html('Trade-in partner', f'<p>Offer {m.group(1)}, condition {m.group(2)}.</p>')
    return None

class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        if self.server.verbose:
            super().log_message(fmt, *args)

    def send(self, status, body, ctype='application/json'):
        data = body if isinstance(body, bytes) else (body if ctype != 'application/json' else json.dumps(body)).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype + ('; charset=utf-8' if not isinstance(body, bytes) else ''))
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read_chunked(self):
        out = b''
        while True:
            size = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
            if size == 0:
                self.rfile.readline()
                return out
            out += self.rfile.read(size)
            self.rfile.readline()

    def handle_any(self):
        st = self.server.store
        url = urlsplit(self.path)
        raw = self.read_chunked() if 'chunked' in self.headers.get('Transfer-Encoding', '') else \
            self.rfile.read(int(self.headers.get('Content-Length') or 0))
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        ctype = self.headers.get('Content-Type', '')
        if 'json' in ctype:
            b = json.loads(raw or b'null')
        elif 'multipart' in ctype:
            b = {'__files__': files_of(self, raw)}
        else:
            b = {k: v[0] for k, v in parse_qs(raw.decode(), keep_blank_values=True).items()}
        path = re.sub(r'^/api/app/', '', url.path).strip('/')
        auth = (self.headers.get('Authorization') or '').split()
        with LOCK:
            st.host = f'http://{self.headers.get("Host") or "127.0.0.1"}'
            if self.command == 'GET' and url.path.startswith('/media/') and url.path[7:] in st.media:
                return self.send(200, st.media[url.path[7:]], 'image/jpeg')
            if self.command == 'GET' and url.path.startswith('/static/'):     # one grey pixel for every seeded picture
                return self.send(200, PIXEL, 'image/png')
            if self.command == 'GET':
                page = web(st, url.path)
                if page is not None:
                    return self.send(200, page, 'text/html')
            st.token = auth[-1] if len(auth) == 2 and auth[0] in ('Token', 'Bearer') else None
            me = st.tokens.get(st.token)
            known = False
            for method, rx, need, fn in ROUTES:
                mt = rx.match(path)
                if not mt:
                    continue
                known = True
                if method != self.command:
                    continue
                if need and me is None:
                    return self.send(401, {'detail': 'Authentication credentials were not provided.'})
                try:
                    return self.send(200, fn(st, me, method, q, b, *mt.groups()))
                except Fail as f:
                    return self.send(f.status, f.body)
            return self.send(405 if known else 404, {'detail': 'Method not allowed.' if known else 'Not found.'})

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = handle_any

# --- AUTH ---
# E-mail click-tracking links (the app resolves hosts containing "url9978"): GET /ls/click?upn=<link>
# answers 302 to the link, as the mail provider's tracking host does (ResolveUrlRepo.resolve reads it).
# The mailbox of the stand-in mail service: GET v1/dev/mail?email=<address> lists what was "sent" to
# it (the current log-in code, the activation link), as printed on the output.
@route('GET', r'v1/dev/mail')
def dev_mail(st, me, m, q, b):
    u = st.user_by('email', (q.get('email') or '').strip().lower())
    if u is None:
        raise Fail(404, {'message': 'No mail for this address.'})
    return {'login_code': u['login_code'], 'activation': u.get('activation'),
            'activation_link': f'https://market.example/registration/activate/{u["activation"]}/' if u.get('activation') else None}

# The app names its Google sign-in "google-oauth2" (the OAuth2 backend's name); the accounts name
# the provider "google".
@route('POST', r'v1/auth/social/(\w+)-oauth2')
def social_oauth2(st, me, m, q, b, provider):
    return social(st, me, m, q, b, provider)

_handle_any = Handler.handle_any

def _handle_click(self):
    url = urlsplit(self.path)
    if self.command == 'GET' and url.path == '/ls/click':
        self.send_response(302)
        self.send_header('Location', parse_qs(url.query).get('upn', [''])[0])
        self.send_header('Content-Length', '0')
        self.end_headers()
        return
    return _handle_any(self)

Handler.do_GET = _handle_click
# --- LISTINGS ---
# Local (metro) listings, on the paths of the app's LocalService: a metro is a seller's town, and
# its listings are the active listings of the sellers who live there.
def metro_slug(location):
    return re.sub(r'[^a-z0-9]+', '-', (location or '').split(',')[0].strip().lower()).strip('-')

def metros(st):
    out = {}
    for u in st.users.values():
        slug = metro_slug(u.get('location'))
        if slug and slug not in out:
            out[slug] = {'slug': slug, 'name': u['location'], 'code': slug[:3].upper(), 'image': None}
    return out

@route('GET', r'v2/local/metros')
def local_metros(st, me, m, q, b):
    return sorted(metros(st).values(), key=lambda x: x['name'])

@route('GET', r'v2/local/metro/listings/([\w-]+)')
def local_listings(st, me, m, q, b, slug):
    metro = metros(st).get(slug)
    if metro is None:
        raise Fail(404, {'message': 'No such metro.'})
    items = [dict(st.listing_json(l, me), is_local=True, metro=metro) for l in st.listings.values()
             if l['status'] == 'active' and metro_slug(st.users[l['seller']].get('location')) == slug]
    return page_of(items, q)[0]

# --- SELL ---
# The app rates the seller when completing a sale as the old completion dialog does: -1 negative,
# 0 neutral, 1 positive (SaleViewModel.completeSaleRating, MarkCompleteDialog). This handler stands
# before the 1-to-5 one above, which stays for callers that send a score of 2 to 5.
@route('POST', r'v2/sale/action/complete/(\w+)', auth=True)
def complete_rated(st, me, m, q, b, code):
    score = b.get('score')
    if score not in ('-1', '0', '1'):
        return complete(st, me, m, q, b, code)
    s = sale_of(st, code, me, 'buyer')
    if s['status'] != 'shipped':
        raise Fail(400, {'message': 'Only a shipped sale can be completed.'})
    s['status'] = 'completed'
    s['received'] = truthy(b.get('received', 'true'))
    s['rating'] = {'score': int(score), 'score_name': {'-1': 'Negative', '0': 'Neutral', '1': 'Positive'}[score],
                   'date_rated': now(), 'comment': b.get('comment'), 'from_user': st.duser(me),
                   'about_user': st.duser(s['seller']), 'product': st.products[st.listings[s['listing']]['product']]['name']}
    return {}
ROUTES.insert(0, ROUTES.pop())

# Uploaded photos carry their thumbnail as an image object ({url, ...}), as the app's Image model
# reads it (Image.thumbnail: Image); the listing and sale photo uploads above call this by name.
def add_images(st, target, files, owner):
    for data in files:
        iid = st.seq = st.seq + 1
        st.media[f'{owner}/{iid}'] = data
        url = f'{st.host}/media/{owner}/{iid}'
        target.append({'id': iid, 'url': url, 'thumbnail': {'url': url, 'height': 0, 'width': 0},
                       'sort_rank': len(target), 'height': 0, 'width': 0})

# --- ACCOUNT ---
# Paths the app's UserRepo chose where the tree names none: the profile photo
# (POST v1/profile/photo-upload, multipart "images" -> Image) and account deletion
# (POST v1/profile/delete, description -> ApiResult).
@route('POST', r'v1/profile/photo-upload', auth=True)
def profile_photo(st, me, m, q, b):
    shots = []
    add_images(st, shots, b.get('__files__', []) if isinstance(b, dict) else [], me)
    if not shots:
        raise Fail(400, {'message': 'No image was sent.'})
    st.users[me]['photo'] = shots[-1]['url']
    return shots[-1]

def _with_photo(fn, key, as_url):
    def shape(self, u):
        j = fn(self, u)
        photo = (u if isinstance(u, dict) else self.users[u]).get('photo')
        if photo:
            j[key] = photo if as_url else {'url': photo}
        return j
    return shape

Store.user_json = _with_photo(Store.user_json, 'thumb', False)
Store.duser = _with_photo(Store.duser, 'profile_image', True)

@route('POST', r'v1/profile/delete', auth=True)
def delete_profile(st, me, m, q, b):
    u = st.users[me]
    # The account can no longer log in; its listings close and its tokens end.
    u['email'], u['password'], u['deleted'] = None, None, b.get('description')
    for l in st.listings.values():
        if l['seller'] == me and l['status'] == 'active':
            l['status'] = 'cancelled'
    for t in [t for t, c in st.tokens.items() if c == me]:
        del st.tokens[t]
    return {'success': True, 'message': 'Your account is deleted.', 'status': 'deleted'}

_page_of = page_of

def page_of(items, q):
    """The app's listing calls send an unset page as the text "null": that is the first page."""
    return _page_of(items, q if str(q.get('page', '1')).isdigit() else dict(q, page='1'))

_web = web

def web(st, path):
    """PayPal sends the seller back to their profile's PayPal page (/my/profile/paypal) once the
    account is linked; that page ends the app's web view (MarketplaceConnectTriggerController)."""
    if path.rstrip('/') == '/my/profile/paypal':
        return html('PayPal', '<p>Your PayPal account is linked.</p>')
    page = _web(st, path)
    if page is not None and re.match(r'/paypal/connect/\w+/done$', path):
        page = page.replace('</body>', '<script>location.replace("/my/profile/paypal")</script></body>')
    return page

def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--port', type=int, default=8099)
    ap.add_argument('--seed', default=__file__.rsplit('/', 1)[0] + '/seed.json' if '/' in __file__ else 'seed.json')
    ap.add_argument('--verbose', action='store_true')
    a = ap.parse_args()
    srv = ThreadingHTTPServer(('127.0.0.1', a.port), Handler)
    srv.store = Store(json.load(open(a.seed)))
    srv.verbose = a.verbose
    print(f'stub server on http://127.0.0.1:{a.port}/api/app/', flush=True)
    srv.serve_forever()

if __name__ == '__main__':
    main()
