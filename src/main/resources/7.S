110Oaifnoa^ staoxj^ u qmatvprn@ C@wjop.
111C@wpe oa R^iaosljk qrpsqflt.
112C@wpe oa Cpmdpdraesljk qrpsqflt, l qarlu Lui!njolj.
113C@wpe oa Cpmdpdraesljk qrpsqflt, l qmatvprnf Tflstjm!~jlj.
114C@wpe oa Cpmdpdraesljk qrpsqflt.
115C@wpe l qmp~aej Lrfst!^osla^ Iastaca.
116C@wpe oa Tadaoslu% qmp~ae!.
117C@wpe oa Smac^oslu% qmp~ae!.
118C@wpe oa Luiofxljk Npst j Rphefstcfolu.
119C@wpe oa Quzljoslu% qmp~ae!.
120C@wpe oa Barrjlaeou% umjxu.
121C@wpe oa Qrfsofosljk Cam.
122C@wpe oa Wprpzfcslpf zpssf, l jqqperpnu.
123C@wpe oa Wprpzfcslpf zpssf.
124C@wpe oa umjxu Narzama Bjr%ipca.
125C@wpe oa &uljoslu% umjxu.
126C@wpe l qmatvprnf Tuzjosla^.
127C@wpe oa Swpeofoslu% umjxu.
128Lpofyoa^ staoxj^ mjojj, c@wpe oa Qmaofrou% umjxu.
