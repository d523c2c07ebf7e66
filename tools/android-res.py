#!/usr/bin/env python3
"""Android resource step for a Maven (non-Gradle) build + Robolectric binary resources.

Runs in Maven's generate-sources phase (exec-maven-plugin). Python 3 stdlib only, plus
Debian's aapt v1 (package 'aapt') and framework-res.apk (package 'android-framework-res').

 1. reads the ordered AAR list written by maven-dependency-plugin:list
    (declaration order == consumers before their dependencies == aapt overlay priority)
 2. unpacks every AAR: classes.jar (+ libs/*.jar) are extracted into target/classes
    (test-scoped AARs into target/test-classes), res/ is kept for aapt, manifests are NOT merged
 3. rewrites aapt2-only resource syntax so aapt v1 accepts it (see normalize_res_dir):
    <id> tags, android:-attr re-declarations with format, fraction <dimen>s, @id/ forward references,
    <macro> expansion, android:lStar in core's ColorStateListItem styleable; aapt runs with
    --max-res-version 29 (drops values-v31+/color-v31 of material, which reference API 31+ framework res)
 4. copies the app's res/ (res/navigation/* become xml resources + <item type="navigation"> aliases)
 5. if committed R classes are given: aapt pass 1 -> real resource names -> generated public.xml
    pinning every committed id that exists (attr type id swapped to 0x01, see below)
 6. aapt pass 2 -> resources apk + R.txt
 7. aapt v1 aborts ("First type is not attr!") unless attr is type 0x01; if the committed R uses
    another type id for attr, type ids are swapped back in the binary apk (resources.arsc + every
    compiled XML) and in R.txt
 8. verifies that every committed R id is what the final resource table says
 9. generates R.java for every AAR package (symbols from the AAR's R.txt, values from the final
    table) except the packages whose R is committed
10. writes com/android/tools/test_config.properties for Robolectric
"""
import argparse
import os
import re
import shutil
import struct
import subprocess
import sys
import time
import zipfile
from collections import OrderedDict, defaultdict

T0 = time.time()


def log(msg):
    print(f'[android-res {time.time() - T0:5.1f}s] {msg}', flush=True)


def die(msg):
    print(f'[android-res] ERROR: {msg}', file=sys.stderr, flush=True)
    sys.exit(1)


# --------------------------------------------------------------------------------------------
# 1. AAR list
# --------------------------------------------------------------------------------------------
AAR_LINE = re.compile(r'^\s*([\w.\-]+):([\w.\-]+):aar:(?:[\w.\-]+:)?([\w.\-]+):(\w+):(.+?\.aar)')


def read_aar_list(path):
    out = []
    for line in open(path, encoding='utf-8'):
        m = AAR_LINE.match(line)
        if m:
            g, a, v, scope, f = m.groups()
            out.append(dict(g=g, a=a, v=v, scope=scope, file=f.strip()))
    return out


# --------------------------------------------------------------------------------------------
# 2. unpack
# --------------------------------------------------------------------------------------------
SKIP_CLASS_ENTRY = re.compile(r'^(META-INF/MANIFEST\.MF|META-INF/[^/]+\.(SF|RSA|DSA|EC)|module-info\.class|META-INF/versions/.*)$')


def extract_jar_bytes(data, dest):
    import io
    n = 0
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for e in z.infolist():
            if e.is_dir() or SKIP_CLASS_ENTRY.match(e.filename):
                continue
            p = os.path.join(dest, e.filename)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(z.read(e))
            n += 1
    return n


def unpack_aar(aar, workdir, classes_dir):
    d = os.path.join(workdir, f"{aar['g']}-{aar['a']}-{aar['v']}")
    if os.path.exists(d):
        shutil.rmtree(d)
    os.makedirs(d)
    n = 0
    with zipfile.ZipFile(aar['file']) as z:
        for e in z.infolist():
            name = e.filename
            if e.is_dir():
                continue
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                n += extract_jar_bytes(z.read(e), classes_dir)
            elif name.startswith('res/') or name.startswith('assets/') or name in ('AndroidManifest.xml', 'R.txt'):
                z.extract(e, d)
    pkg = None
    mf = os.path.join(d, 'AndroidManifest.xml')
    if os.path.exists(mf):
        m = re.search(r'\bpackage\s*=\s*"([^"]+)"', open(mf, encoding='utf-8').read())
        pkg = m.group(1) if m else None
    aar.update(dir=d, package=pkg, classes=n,
               res=os.path.join(d, 'res') if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')) else None,
               assets=os.path.join(d, 'assets') if os.path.isdir(os.path.join(d, 'assets')) else None,
               rtxt=os.path.join(d, 'R.txt') if os.path.exists(os.path.join(d, 'R.txt')) else None)
    return aar


# --------------------------------------------------------------------------------------------
# 3. aapt2 -> aapt v1 normalisation
# --------------------------------------------------------------------------------------------
ID_TAG = re.compile(r'<id(\s+name="[^"]+")\s*(/>|>\s*</id>)')
ATTR_TAG = re.compile(r'<attr\s[^>]*>')
FORMAT_ATTR = re.compile(r'\s+format="[^"]*"')
DIMEN_FRACTION = re.compile(r'<dimen(\s+name="[^"]+")>\s*(-?[0-9.]+%p?)\s*</dimen>')
LSTAR = re.compile(r'<attr\s+name="android:lStar"\s*/>')
FWD_ID = re.compile(r'="@id/')


MACRO_DEF = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)
MACRO_REF = re.compile(r'@macro/([\w.]+)')


def collect_macros(res_dirs):
    """aapt2 <macro> (material >= 1.9) is compile-time text substitution; aapt v1 has no such tag
    ('Found tag macro where item is expected'), so macros are expanded textually."""
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if d == 'values' or d.startswith('values-'):
                for f in os.listdir(os.path.join(res, d)):
                    if f.endswith('.xml'):
                        s = open(os.path.join(res, d, f), encoding='utf-8').read()
                        if '<macro' in s:
                            for m in MACRO_DEF.finditer(s):
                                macros[m.group(1)] = m.group(2).strip()
    return macros


def expand_macros(text, macros, depth=0):
    if depth > 10:
        raise SystemExit('macro recursion')
    return MACRO_REF.sub(lambda m: expand_macros(macros[m.group(1)], macros, depth + 1) if m.group(1) in macros else m.group(0), text)


def _attr_no_format(m):
    tag = m.group(0)
    return FORMAT_ATTR.sub('', tag) if 'name="android:' in tag and 'format="' in tag else tag


def normalize_res_dir(res, stats, lstar=True, macros=None):
    """Purely syntactic rewrites (same resources as aapt2 would produce), plus the lStar rename.
      values:  <id name="x"/>                          -> <item type="id" name="x"/>
      values:  <attr format="float" name="android:x"/> -> <attr name="android:x"/>  (constraintlayout)
      values:  <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction" ...>
      values:  <attr name="android:lStar"/> (API 31)   -> <attr name="android_lStar" format="float"/>
               (androidx.core >= 1.7; keeps the field name R.styleable.ColorStateListItem_android_lStar)
      xml:     ="@id/x" forward references             -> ="@+id/x"
    """
    for d in os.listdir(res):
        dp = os.path.join(res, d)
        if not os.path.isdir(dp):
            continue
        values = d == 'values' or d.startswith('values-')
        for f in os.listdir(dp):
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dp, f)
            s = open(p, encoding='utf-8').read()
            t = s
            if macros and ('@macro/' in t or '<macro' in t):
                t, n = MACRO_DEF.subn('', t); stats['<macro> removed'] += n
                n = len(MACRO_REF.findall(t)); t = expand_macros(t, macros); stats['@macro/ expanded'] += n
            if values:
                t, n = ID_TAG.subn(r'<item type="id"\1/>', t); stats['<id> tag'] += n
                t2 = ATTR_TAG.sub(_attr_no_format, t); stats['android: attr with format'] += t2 != t; t = t2
                t, n = DIMEN_FRACTION.subn(r'<item type="dimen" format="fraction"\1>\2</item>', t); stats['fraction <dimen>'] += n
                if lstar:
                    t, n = LSTAR.subn('<attr name="android_lStar" format="float"/>', t); stats['android:lStar'] += n
            else:
                t, n = FWD_ID.subn('="@+id/', t); stats['@id/ forward ref'] += n
            if t != s:
                with open(p, 'w', encoding='utf-8') as fo:
                    fo.write(t)


def prepare_app_res(src, dst, stats, macros=None):
    """copy app res; res/navigation[-qual]/X.xml -> res/xml[-qual]/nav_src_X.xml + alias
    <item type="navigation" name="X">@xml/nav_src_X</item> (aapt v1 has no 'navigation' type dir)"""
    if os.path.exists(dst):
        shutil.rmtree(dst)
    shutil.copytree(src, dst)
    aliases = defaultdict(list)
    for d in sorted(os.listdir(dst)):
        if d == 'navigation' or d.startswith('navigation-'):
            qual = d[len('navigation'):]
            xd = os.path.join(dst, 'xml' + qual)
            os.makedirs(xd, exist_ok=True)
            for f in sorted(os.listdir(os.path.join(dst, d))):
                name = os.path.splitext(f)[0]
                shutil.move(os.path.join(dst, d, f), os.path.join(xd, f'nav_src_{name}.xml'))
                aliases[qual].append(name)
            os.rmdir(os.path.join(dst, d))
    for qual, names in aliases.items():
        vd = os.path.join(dst, 'values' + qual)
        os.makedirs(vd, exist_ok=True)
        with open(os.path.join(vd, 'zz_navigation_aliases.xml'), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            for n in names:
                f.write(f'  <item type="navigation" name="{n}">@xml/nav_src_{n}</item>\n')
            f.write('</resources>\n')
        stats['navigation graphs aliased'] += len(names)
    normalize_res_dir(dst, stats, macros=macros)


def framework_attrs(framework):
    p = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True)
    return set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', p.stdout))


def prepare_manifest(src, dst, package, min_sdk, target_sdk, fw_attrs):
    s = open(src, encoding='utf-8').read()
    s = s.replace('${applicationId}', package)
    # attributes newer than the framework-res.apk used by aapt (e.g. android:dataExtractionRules, API 31)
    dropped = sorted(set(m.group(1) for m in re.finditer(r'\sandroid:(\w+)\s*=', s) if m.group(1) not in fw_attrs))
    for n in dropped:
        s = re.sub(r'\s+android:%s\s*=\s*"[^"]*"' % n, '', s)
    if dropped:
        log('manifest: dropped attributes unknown to the aapt framework jar: ' + ', '.join(dropped))
    if '<uses-sdk' not in s:
        s = re.sub(r'(<manifest\b[^>]*>)', r'\1\n    <uses-sdk android:minSdkVersion="%s" android:targetSdkVersion="%s"/>' % (min_sdk, target_sdk), s, count=1)
    if not re.search(r'<manifest\b[^>]*\bpackage=', s):
        s = re.sub(r'<manifest\b', f'<manifest package="{package}"', s, count=1)
    with open(dst, 'w', encoding='utf-8') as f:
        f.write(s)


# --------------------------------------------------------------------------------------------
# R.txt / R.java helpers
# --------------------------------------------------------------------------------------------
def read_rtxt(path):
    """-> OrderedDict[(type, name)] = int | list[int]"""
    out = OrderedDict()
    for line in open(path, encoding='utf-8'):
        line = line.strip()
        if not line:
            continue
        m = re.match(r'^int\[\] (\w+) (\w+) \{(.*)\}$', line)
        if m:
            vals = [int(x, 16 if x.strip().lower().startswith('0x') else 10) for x in m.group(3).split(',') if x.strip()]
            out[(m.group(1), m.group(2))] = vals
            continue
        m = re.match(r'^int (\w+) (\w+) (\S+)$', line)
        if m:
            out[(m.group(1), m.group(2))] = int(m.group(3), 0)
    return out


def write_rtxt(path, syms):
    with open(path, 'w', encoding='utf-8') as f:
        for (t, n), v in syms.items():
            if isinstance(v, list):
                f.write(f'int[] {t} {n} {{ {", ".join("0x%08x" % x for x in v)} }}\n')
            elif t == 'styleable':
                f.write(f'int {t} {n} {v}\n')
            else:
                f.write(f'int {t} {n} 0x{v:08x}\n')


def read_committed_r(path):
    """parse a committed R.java -> (package, {(type, field): id}) (styleables ignored)"""
    s = open(path, encoding='utf-8').read()
    pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', s, re.M).group(1)
    out, styleables = {}, {}
    for m in re.finditer(r'public\s+static\s+(?:final\s+)?class\s+(\w+)\s*\{(.*?)\n\s*\}', s, re.S):
        typ = m.group(1)
        target = styleables if typ == 'styleable' else out
        for f in re.finditer(r'public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', m.group(2)):
            target[(typ, f.group(1))] = int(f.group(2), 0)
        for f in re.finditer(r'public\s+static\s+(?:final\s+)?int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', m.group(2)):
            # entries may be symbolic (android.R.attr.minWidth, R.attr.x): kept as text
            target[(typ, f.group(1))] = [int(x, 0) if re.fullmatch(r'0x[0-9a-fA-F]+|\d+', x) else x
                                         for x in (t.strip() for t in f.group(2).split(',')) if x]
    return pkg, out, styleables


def java_r(package, syms):
    by_type = OrderedDict()
    for (t, n), v in sorted(syms.items()):
        by_type.setdefault(t, []).append((n, v))
    lines = ['/* AUTO-GENERATED by tools/android-res.py from the final resource table. Do not edit. */',
             f'package {package};', '', 'public final class R {', '    private R() {}']
    for t, items in by_type.items():
        lines.append(f'    public static final class {t} {{')
        lines.append(f'        private {t}() {{}}')
        for n, v in items:
            if isinstance(v, list):
                lines.append(f'        public static final int[] {n} = {{ {", ".join("0x%08x" % x for x in v)} }};')
            elif t == 'styleable':
                lines.append(f'        public static final int {n} = {v};')
            else:
                lines.append(f'        public static final int {n} = 0x{v:08x};')
        lines.append('    }')
    lines.append('}')
    return '\n'.join(lines) + '\n'


# --------------------------------------------------------------------------------------------
# 7. binary type-id remapping (resources.arsc + compiled XML)
# --------------------------------------------------------------------------------------------
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


class Remapper:
    def __init__(self, type_map, pkg_id=0x7f):
        self.m = type_map
        self.pkg = pkg_id
        self.count = 0

    def rid(self, v):
        if (v >> 24) == self.pkg and ((v >> 16) & 0xff) in self.m:
            self.count += 1
            return (v & 0xff00ffff) | (self.m[(v >> 16) & 0xff] << 16)
        return v

    def value(self, buf, off):  # Res_value at off: size u16, res0 u8, dataType u8, data u32
        dt = buf[off + 3]
        if dt in REF_TYPES:
            d = struct.unpack_from('<I', buf, off + 4)[0]
            struct.pack_into('<I', buf, off + 4, self.rid(d))

    # ---- resources.arsc
    def arsc(self, data):
        buf = bytearray(data)
        typ, hs, size = struct.unpack_from('<HHI', buf, 0)
        assert typ == 0x0002, 'not a resource table'
        off = hs
        out = bytearray(buf[:hs])
        while off < size:
            ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
            chunk = buf[off:off + csize]
            if ctype == 0x0200 and struct.unpack_from('<I', chunk, 8)[0] == self.pkg:
                chunk = self.package(chunk)
            out += chunk
            off += csize
        struct.pack_into('<I', out, 4, len(out))
        return bytes(out)

    def package(self, p):
        hs = struct.unpack_from('<H', p, 2)[0]
        type_strings = struct.unpack_from('<I', p, 8 + 4 + 256)[0]
        # swap names in the type string pool (offset array entries; index = type id - 1)
        sp = type_strings
        _, shs, _, count, _, flags = struct.unpack_from('<HHIIII', p, sp)
        offs = list(struct.unpack_from(f'<{count}I', p, sp + shs))
        new = list(offs)
        for old, nw in self.m.items():
            if old - 1 < count and nw - 1 < count:
                new[nw - 1] = offs[old - 1]
        struct.pack_into(f'<{count}I', p, sp + shs, *new)
        struct.pack_into('<I', p, sp + 16, flags & ~0x1)  # clear SORTED flag
        # walk chunks after the header
        off = hs
        head = bytearray(p[:hs])
        pools, groups, tail = bytearray(), defaultdict(list), bytearray()
        while off < len(p):
            ctype, chs, csize = struct.unpack_from('<HHI', p, off)
            c = bytearray(p[off:off + csize])
            if ctype == 0x0001:
                pools += c
            elif ctype in (0x0202, 0x0201):
                tid = c[8]
                nid = self.m.get(tid, tid)
                c[8] = nid
                if ctype == 0x0201:
                    self.type_chunk(c)
                groups[nid].append((0 if ctype == 0x0202 else 1, len(groups[nid]), c))
            else:
                tail += c
            off += csize
        body = bytearray(pools)
        for tid in sorted(groups):
            for _, _, c in sorted(groups[tid], key=lambda x: (x[0], x[1])):
                body += c
        out = head + body + tail
        struct.pack_into('<I', out, 4, len(out))
        return out

    def type_chunk(self, c):
        hs = struct.unpack_from('<H', c, 2)[0]
        flags = c[9]
        entry_count, entries_start = struct.unpack_from('<II', c, 12)
        if flags & 0x01:  # sparse: (idx u16, offset/4 u16)
            offsets = [struct.unpack_from('<HH', c, hs + 4 * i)[1] * 4 for i in range(entry_count)]
        else:
            offsets = [x for x in struct.unpack_from(f'<{entry_count}I', c, hs) if x != 0xFFFFFFFF]
        for eo in offsets:
            e = entries_start + eo
            esize, eflags = struct.unpack_from('<HH', c, e)
            if eflags & 0x0008:
                raise SystemExit('compact entries not supported')
            if eflags & 0x0001:  # complex (bag)
                parent, n = struct.unpack_from('<II', c, e + 8)
                struct.pack_into('<I', c, e + 8, self.rid(parent))
                mo = e + esize
                for i in range(n):
                    name = struct.unpack_from('<I', c, mo)[0]
                    struct.pack_into('<I', c, mo, self.rid(name))
                    self.value(c, mo + 4)
                    mo += 12
                # bag entries must stay sorted by key (the runtime binary-searches/merges them)
                maps = [bytes(c[e + esize + 12 * i: e + esize + 12 * (i + 1)]) for i in range(n)]
                maps.sort(key=lambda m: struct.unpack_from('<I', m, 0)[0])
                c[e + esize: e + esize + 12 * n] = b''.join(maps)
            else:
                self.value(c, e + esize)

    # ---- compiled XML
    def xml(self, data):
        buf = bytearray(data)
        typ, hs, size = struct.unpack_from('<HHI', buf, 0)
        if typ != 0x0003:
            return data
        off = hs
        while off < size:
            ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
            if ctype == 0x0180:  # resource map
                for i in range((csize - chs) // 4):
                    p = off + chs + 4 * i
                    struct.pack_into('<I', buf, p, self.rid(struct.unpack_from('<I', buf, p)[0]))
            elif ctype == 0x0102:  # start element
                ext = off + chs
                astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
                for i in range(acount):
                    self.value(buf, ext + astart + i * asize + 12)
            elif ctype == 0x0104:  # cdata
                self.value(buf, off + chs + 4)
            off += csize
        return bytes(buf)

    def apk(self, src, dst):
        with zipfile.ZipFile(src) as zi, zipfile.ZipFile(dst, 'w') as zo:
            for e in zi.infolist():
                data = zi.read(e)
                if e.filename == 'resources.arsc':
                    data = self.arsc(data)
                elif e.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                    data = self.xml(data)
                zo.writestr(e, data, compress_type=e.compress_type)


# --------------------------------------------------------------------------------------------
# aapt
# --------------------------------------------------------------------------------------------
def aapt_package(a, res_dirs, asset_dirs, out_apk, rtxt_dir=None):
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '--max-res-version', str(a.max_res_version),
           '-M', a.manifest_out, '-I', a.framework, '-F', out_apk]
    for r in res_dirs:
        cmd += ['-S', r]
    for d in asset_dirs:
        cmd += ['-A', d]
    if rtxt_dir:  # aapt v1 writes R.txt only together with R.java (-J); that R.java is never compiled
        scratch = os.path.join(rtxt_dir, 'aapt-R-java-unused')
        os.makedirs(scratch, exist_ok=True)
        cmd += ['-m', '-J', scratch, '--output-text-symbols', rtxt_dir]
    p = subprocess.run(cmd, capture_output=True, text=True)
    msgs = [l for l in (p.stdout + p.stderr).splitlines() if l.strip() and not l.startswith('max res ')]
    if p.returncode != 0:
        print('\n'.join(msgs[:60]), file=sys.stderr)
        print('aapt command: ' + ' '.join(cmd), file=sys.stderr)
        die(f'aapt failed (rc={p.returncode})')
    return cmd, msgs


def dump_names(apk):
    """-> {(type, mangled_name): real_name}"""
    p = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True)
    out = {}
    for m in re.finditer(r'spec resource 0x[0-9a-f]{8} [^:\s]+:([a-z]+)/(\S+):', p.stdout):
        t, n = m.group(1), m.group(2)
        out[(t, re.sub(r'[.:\-]', '_', n))] = n
    return out


# --------------------------------------------------------------------------------------------
def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--aar-list', required=True)
    ap.add_argument('--manifest', required=True)
    ap.add_argument('--res', required=True)
    ap.add_argument('--assets')
    ap.add_argument('--package', required=True)
    ap.add_argument('--committed-r', action='append', default=[], help='committed R.java files (their package R is not generated)')
    ap.add_argument('--build-dir', required=True)
    ap.add_argument('--classes-dir', required=True)
    ap.add_argument('--test-classes-dir', required=True)
    ap.add_argument('--gen-dir', required=True)
    ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
    ap.add_argument('--max-res-version', type=int, default=29)
    ap.add_argument('--min-sdk', default='24')
    ap.add_argument('--target-sdk', default='35')
    a = ap.parse_args()

    b = os.path.abspath(a.build_dir)
    os.makedirs(b, exist_ok=True)
    a.manifest_out = os.path.join(b, 'AndroidManifest.xml')
    prepare_manifest(a.manifest, a.manifest_out, a.package, a.min_sdk, a.target_sdk, framework_attrs(a.framework))

    # 1+2 unpack
    aars = read_aar_list(a.aar_list)
    workdir = os.path.join(b, 'aar')
    # start from empty class dirs so classes of a previous dependency version never linger
    # (this runs in generate-sources: compile/resources phases refill them afterwards)
    for d in (a.classes_dir, a.test_classes_dir):
        if os.path.exists(d):
            shutil.rmtree(d)
        os.makedirs(d)
    for x in aars:
        unpack_aar(x, workdir, a.test_classes_dir if x['scope'] == 'test' else a.classes_dir)
    log(f'unpacked {len(aars)} AARs ({sum(x["classes"] for x in aars)} class-path entries)')

    # 3+4 res dirs
    stats = defaultdict(int)
    app_res = os.path.join(b, 'res-app')
    macros = collect_macros([a.res] + [x['res'] for x in aars if x['res']])
    prepare_app_res(a.res, app_res, stats, macros)
    res_dirs = [app_res]
    for x in aars:
        if x['res']:
            normalize_res_dir(x['res'], stats, macros=macros)
            res_dirs.append(x['res'])
    asset_dirs = [d for d in ([a.assets] if a.assets and os.path.isdir(a.assets) else []) + [x['assets'] for x in aars if x['assets']]]
    log('normalized: ' + ', '.join(f'{k}={v}' for k, v in sorted(stats.items())))

    # 5 public.xml from committed R
    committed = {}   # (type, field) -> id
    committed_files = []   # (path, package, ids, styleables)
    skip_pkgs = set()
    for f in a.committed_r:
        pkg, syms, stys = read_committed_r(f)
        committed_files.append((f, pkg, syms, stys))
        skip_pkgs.add(pkg)
        for k, v in syms.items():
            if k in committed and committed[k] != v:
                die(f'{f}: {k} = 0x{v:08x} but another committed R says 0x{committed[k]:08x}')
            committed[k] = v
    type_map = {}
    if committed:
        cmd, _ = aapt_package(a, res_dirs, asset_dirs, os.path.join(b, 'pass1.ap_'))
        names = dump_names(os.path.join(b, 'pass1.ap_'))
        type_ids = defaultdict(set)
        for (t, n), v in committed.items():
            type_ids[t].add((v >> 16) & 0xff)
        for t, ids in type_ids.items():
            if len(ids) > 1:
                die(f'committed R type {t} uses several type ids {ids}')
        attr_tid = next(iter(type_ids.get('attr', {1})))
        if attr_tid != 1:
            type_map = {1: attr_tid, attr_tid: 1}   # final -> aapt and back (a swap is its own inverse)
        pins, missing = [], []
        for (t, field), v in sorted(committed.items(), key=lambda kv: kv[1]):
            real = names.get((t, field))
            if real is None:
                missing.append(f'{t}/{field}')
                continue
            tid = (v >> 16) & 0xff
            v_aapt = (v & 0xff00ffff) | (type_map.get(tid, tid) << 16)
            pins.append(f'  <public type="{t}" name="{real}" id="0x{v_aapt:08x}"/>')
        # own overlay dir (highest priority). ids that only exist as @+id/ in layouts/menus must be
        # declared in values, otherwise aapt v1: "Public symbol id/X declared here is not defined."
        pub_res = os.path.join(b, 'res-public')
        if os.path.exists(pub_res):
            shutil.rmtree(pub_res)
        os.makedirs(os.path.join(pub_res, 'values'))
        id_decls = [f'  <item type="id" name="{names[("id", fld)]}"/>' for (t, fld) in sorted(committed) if t == 'id' and ('id', fld) in names]
        with open(os.path.join(pub_res, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated from the committed R classes -->\n<resources>\n')
            f.write('\n'.join(id_decls + pins) + '\n</resources>\n')
        res_dirs.insert(0, pub_res)
        log(f'public.xml: {len(pins)} pinned ids, {len(missing)} committed ids without resource'
            + (f' (e.g. {", ".join(missing[:5])})' if missing else '') + (f'; type swap {type_map}' if type_map else ''))

    # 6 aapt pass 2
    raw_apk = os.path.join(b, 'resources-aapt.ap_')
    cmd, msgs = aapt_package(a, res_dirs, asset_dirs, raw_apk, rtxt_dir=b)
    with open(os.path.join(b, 'aapt-command.txt'), 'w') as f:
        parts, i = [], 0
        while i < len(cmd):
            if cmd[i].startswith('-') and i + 1 < len(cmd) and not cmd[i + 1].startswith('-') and cmd[i] not in ('-f', '-m', '--auto-add-overlay', '--no-version-vectors'):
                parts.append(f'{cmd[i]} {cmd[i + 1]}'); i += 2
            else:
                parts.append(cmd[i]); i += 1
        f.write(' \\\n  '.join(parts) + '\n')
    rtxt = read_rtxt(os.path.join(b, 'R.txt'))
    log(f'aapt: {len(rtxt)} symbols')

    # 7 remap
    final_apk = os.path.join(b, 'resources.ap_')
    if type_map:
        rm = Remapper(type_map)
        rm.apk(raw_apk, final_apk)
        fixed = OrderedDict()
        for k, v in rtxt.items():
            if isinstance(v, list):
                fixed[k] = [rm.rid(x) for x in v]
            elif k[0] == 'styleable':
                fixed[k] = v
            else:
                fixed[k] = rm.rid(v)
        rtxt = fixed
        log(f'type ids swapped {type_map}: {rm.count} references rewritten')
    else:
        shutil.copyfile(raw_apk, final_apk)
    write_rtxt(os.path.join(b, 'R-final.txt'), rtxt)

    # 8 verify committed ids
    bad = [(k, v, rtxt.get(k)) for k, v in committed.items() if k in rtxt and rtxt[k] != v]
    if bad:
        for k, v, w in bad[:20]:
            print(f'  {k[0]}/{k[1]}: committed 0x{v:08x} table 0x{w:08x}', file=sys.stderr)
        die(f'{len(bad)} committed ids differ from the resource table')
    # styleables are derived from attr ids + the attr set of each <declare-styleable>. A committed *library* R
    # (androidx.cardview) is used by that library's bytecode, so it must match exactly; in the app's own R,
    # library styleables from other library versions may legitimately differ (warning only).
    for f, pkg, syms, stys in committed_files:
        def same(v, w):  # symbolic entries: R.<type>.<name> from this table, android.R.* any framework id
            if not isinstance(v, list):
                return v == w
            return len(v) == len(w) and all(
                x == y if isinstance(x, int) else
                (y < 0x7f000000 if x.startswith('android.R.') else rtxt.get(tuple(x.split('.')[1:3])) == y)
                for x, y in zip(v, w))
        bad_sty = [k for k, v in stys.items() if k in rtxt and not same(v, rtxt[k])]
        gone = [k for k in list(syms) + list(stys) if k not in rtxt]
        checked = sum(1 for k in list(syms) + list(stys) if k in rtxt)
        strict = pkg != a.package
        for k in bad_sty[:5]:
            print(f'  {pkg}.R.styleable.{k[1]}: committed {stys[k]} table {rtxt[k]}', file=sys.stderr)
        if bad_sty and strict:
            die(f'{f}: {len(bad_sty)} styleable fields differ from the resource table')
        if gone and strict:
            log(f'WARNING {pkg}.R: {len(gone)} fields have no resource in this build: {gone[:5]}')
        log(f'{pkg}.R (committed): {checked} fields verified'
            + (f', {len(bad_sty)} styleable fields differ (app R: warning only)' if bad_sty else '')
            + (f', {len(gone)} fields without resource' if gone else ''))

    # 9 library R classes
    if os.path.exists(a.gen_dir):
        shutil.rmtree(a.gen_dir)
    per_pkg = defaultdict(OrderedDict)
    absent = defaultdict(int)
    for x in aars:
        if not x['package'] or not x['rtxt'] or x['package'] in skip_pkgs or x['package'] == a.package:
            continue
        for k, v in read_rtxt(x['rtxt']).items():
            if k in rtxt:
                per_pkg[x['package']][k] = rtxt[k]
            else:  # e.g. only defined in values-v31+ (dropped by --max-res-version)
                absent[x['package']] += 1
                per_pkg[x['package']][k] = [] if isinstance(v, list) else 0
    for pkg, syms in per_pkg.items():
        d = os.path.join(a.gen_dir, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
            f.write(java_r(pkg, syms))
    log(f'generated R.java for {len(per_pkg)} library packages (skipped committed: {", ".join(sorted(skip_pkgs)) or "-"})'
        + (f'; symbols without resource: {dict(absent)}' if absent else ''))

    # 10 Robolectric build-system properties
    props_dir = os.path.join(a.test_classes_dir, 'com', 'android', 'tools')
    os.makedirs(props_dir, exist_ok=True)
    with open(os.path.join(props_dir, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write(f'android_merged_manifest={a.manifest_out}\n')
        f.write(f'android_resource_apk={final_apk}\n')
        f.write(f'android_custom_package={a.package}\n')
    log('wrote test_config.properties')


if __name__ == '__main__':
    main()
